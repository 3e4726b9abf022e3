package com.example.swp.suiyiliao.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.List;

/**
 * Fragment 列表的 ViewPager 适配器，可带页标题
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private String[] mTitles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Both constructors share the fragment setup; mTitles stays null in the two-argument form.
        this(fm, fragments);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the page title is null. When titles are given, the array needs an entry
        // for every page.
        return mTitles == null ? null : mTitles[position];
    }
}

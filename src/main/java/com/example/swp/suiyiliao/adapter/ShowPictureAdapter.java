/*
 * A pager adapter with exactly one page: a ShowPicturesFragment built from the single fileList
 * string given at construction.
 */
package com.example.swp.suiyiliao.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.example.swp.suiyiliao.view.fragment.ShowPicturesFragment;

public class ShowPictureAdapter extends FragmentPagerAdapter {
    public String fileList;

    public ShowPictureAdapter(FragmentManager fm, String fileList) {
        super(fm);
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, and a new fragment is built from the same fileList on each
        // call.
        return ShowPicturesFragment.newInstance(fileList);
    }

}

/*
 * Shows the user's orders as three swipeable tabs under a titled bar whose left control closes the
 * screen. initData builds one fragment per tab and pairs them by position with three titles. It
 * puts both into a TabFragmentAdapter on the ViewPager and then ties the tab strip to that pager.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TabFragmentAdapter;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.view.PagerSlidingTabStrip;
import com.example.swp.suiyiliao.view.fragment.AllOrderFragment;
import com.example.swp.suiyiliao.view.fragment.CompletedFragment;
import com.example.swp.suiyiliao.view.fragment.NeedPayFragment;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseAppCompatActivity {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

    @Bind(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Fragments in tab order; the fragment at index i goes with pageTitle[i].
     */
    private List<Fragment> mPages;
    private String[] pageTitle;
    private AllOrderFragment fragment1;
    private NeedPayFragment fragment2;
    private CompletedFragment fragment3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.my_home_my_order));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        DisplayMetrics metric = new DisplayMetrics();
//为DisplayMetrics赋值

        getWindowManager().getDefaultDisplay().getMetrics(metric);

        mPages = new ArrayList<>();

        fragment1 = new AllOrderFragment();
        fragment2 = new NeedPayFragment();
        fragment3 = new CompletedFragment();
        mPages.add(fragment1);
        mPages.add(fragment2);
        mPages.add(fragment3);

        // The three titles follow the order of mPages, so reordering one list means reordering the
        // other too.
        pageTitle = new String[]{getString(R.string.app_all), getString(R.string.app_ongoing),
                getString(R.string.app_finished)};
        // Uses the framework FragmentManager, matching the android.app.Fragment pages held in
        // mPages.
        vpPager.setAdapter(new TabFragmentAdapter(mPages, pageTitle, getFragmentManager(), this));
        vpPager.setCurrentItem(0);

        pstsTabs.setTextColorResource(R.color.black_order);
        // The strip is connected only after the pager has its adapter and its first page selected.
        pstsTabs.setViewPager(vpPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; mTitleBar, pstsTabs and vpPager stay null until this has run.
        ButterKnife.bind(this);

    }
}

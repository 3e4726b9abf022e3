/*
 * Connects TranslationRecordActivity's four annotated view fields to views found in the inflated
 * layout. Clicks on the tv_more view are routed through ButterKnife's debouncing listener to the
 * activity's no-argument onClick. bind must run before any of these fields are used, and unbind
 * drops the references again.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.TransactionTabLayout;
import com.yilinrun.library.widget.TitleBar;

public class TranslationRecordActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.TranslationRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source hierarchy; the quoted text
        // only names the field in that error message.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
        target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
        // The debouncing listener ignores repeat clicks that arrive immediately after one another,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mTvMore = null;
        target.mViewPager = null;
    }
}

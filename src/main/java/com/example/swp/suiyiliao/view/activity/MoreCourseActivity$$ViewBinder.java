/*
 * Binds MoreCourseActivity's six view fields to views found by id in the source and sends
 * back-icon clicks to the activity's onClick, while unbind clears those same fields. bind has to
 * run before the activity reads any of these fields. Each lookup is required, so an id missing
 * from the layout makes ButterKnife's finder throw instead of leaving a field null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MoreCourseActivity$$ViewBinder<T extends MoreCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is kept in a local so that one lookup both fills mIvBack and receives the
        // click listener. The quoted description is used only in the finder's error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvRight = finder.castView(finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        target.mIvRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'"), R.id.iv_right, "field 'mIvRight'");
        target.mFltTitle = finder.castView(finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'"), R.id.flt_title, "field 'mFltTitle'");
        target.mLvCourse = finder.castView(finder.findRequiredView(source, R.id.lv_course, "field 'mLvCourse'"), R.id.lv_course, "field 'mLvCourse'");
    }

    /**
     * Sets to null the same six fields that bind filled, so any later view access in the activity
     * gets null.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mIvRight = null;
        target.mFltTitle = null;
        target.mLvCourse = null;
    }
}

/*
 * Binds FollowActivity's view fields to the views in its layout, wires the back button's click,
 * and clears those fields again on unbind. bind looks up each view by id in the source, casts it
 * to the field's type and stores it on the target; unbind nulls every field that bind set.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class FollowActivity$$ViewBinder<T extends FollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup. findRequiredView fails with the quoted description if an id is
    // absent, so every one of these views must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the back arrow
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.lv_follow, "field 'mLvFollow'");
    target.mLvFollow = finder.castView(view, R.id.lv_follow, "field 'mLvFollow'");
    view = finder.findRequiredView(source, R.id.activity_follow, "field 'mActivityFollow'");
    target.mActivityFollow = finder.castView(view, R.id.activity_follow, "field 'mActivityFollow'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the views be released once the activity no longer uses them.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLvFollow = null;
    target.mActivityFollow = null;
  }
}

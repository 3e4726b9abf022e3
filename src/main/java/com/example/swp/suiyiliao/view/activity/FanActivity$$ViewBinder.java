/*
 * Connects FanActivity's view fields to its layout. bind looks up each id in source through the
 * finder, casts the view into the matching field on target, and gives the back icon a debounced
 * click that calls target.onClick. unbind clears the same seven fields, so the two methods must
 * stay in step with the activity's @Bind fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FanActivity$$ViewBinder<T extends FanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap still finishes the activity once.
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
    view = finder.findRequiredView(source, R.id.lv_fan, "field 'mLvFan'");
    target.mLvFan = finder.castView(view, R.id.lv_fan, "field 'mLvFan'");
    view = finder.findRequiredView(source, R.id.activity_fan, "field 'mActivityFan'");
    target.mActivityFan = finder.castView(view, R.id.activity_fan, "field 'mActivityFan'");
  }

  @Override public void unbind(T target) {
    // Nulling each field lets the views be collected after unbinding; any read of them afterwards
    // gets null.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLvFan = null;
    target.mActivityFan = null;
  }
}

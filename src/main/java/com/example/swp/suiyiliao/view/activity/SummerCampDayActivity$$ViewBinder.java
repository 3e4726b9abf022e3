/*
 * Connects the views of SummerCampDayActivity's layout to its fields and later releases them. bind
 * looks up each view by id in source, casts it into the matching field on target, and gives the
 * back button a click listener that calls target.onClick. unbind sets the same seven fields back
 * to null, so bind must run before any of them is read.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SummerCampDayActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.SummerCampDayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the layout has no such id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
        // back calls onClick only once.
        @Override public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.lv_summer_camp, "field 'mLvSummerCamp'");
    target.mLvSummerCamp = finder.castView(view, R.id.lv_summer_camp, "field 'mLvSummerCamp'");
    view = finder.findRequiredView(source, R.id.activity_summer_camp_day, "field 'mActivitySummerCampDay'");
    target.mActivitySummerCampDay = finder.castView(view, R.id.activity_summer_camp_day, "field 'mActivitySummerCampDay'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLvSummerCamp = null;
    target.mActivitySummerCampDay = null;
  }
}

/*
 * Wires SelectGlobalRoamingActivity's title bar and its list, which reuses the lv_country id. bind
 * looks up each id in source, casts the view to the field's type and assigns it, and unbind nulls
 * all six fields. A missing view, or one of another type, makes bind throw, and the description
 * string names the field.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class SelectGlobalRoamingActivity$$ViewBinder<T extends SelectGlobalRoamingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debounced click on the back image forwards to the no-argument onClick, so a quick double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = (FrameLayout) finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    // Same id as the country screen. This screen's layout must still contain it, or binding fails.
    view = finder.findRequiredView(source, R.id.lv_country, "field 'mLvCountry'");
    target.mLvCountry = (ListView) finder.castView(view, R.id.lv_country, "field 'mLvCountry'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLvCountry = null;
  }
}

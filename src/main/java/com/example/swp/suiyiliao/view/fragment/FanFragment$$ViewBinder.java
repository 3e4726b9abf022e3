/*
 * Connects FanFragment to its layout. bind finds the views with ids lv_fan and tv_empty in the
 * source, casts them to ListView and TextView, and stores them in mLvFan and mTvEmpty. unbind sets
 * both fields back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class FanFragment$$ViewBinder<T extends FanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fan, "field 'mLvFan'");
    target.mLvFan = (ListView) finder.castView(view, R.id.lv_fan, "field 'mLvFan'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mLvFan = null;
    target.mTvEmpty = null;
  }
}

/*
 * Connects ShowPicturesActivity's title bar and picture pager fields to views in the inflated
 * layout. bind throws an exception naming the field if either id is missing or has the wrong type,
 * and unbind sets both fields back to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.HackyViewPager;
import com.yilinrun.library.widget.TitleBar;

public class ShowPicturesActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.ShowPicturesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.hvp_pager, "field 'hvpPager'");
    target.hvpPager = finder.castView(view, R.id.hvp_pager, "field 'hvpPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.hvpPager = null;
  }
}

/*
 * Connects OrderActivity's title bar, tab strip and pager fields to their layout views by id.
 * Binding fails with the field description if a view is missing or has the wrong type. unbind sets
 * the same three fields back to null, and no click listeners are installed.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.view.PagerSlidingTabStrip;
import com.yilinrun.library.widget.TitleBar;

public class OrderActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.psts_tabs, "field 'pstsTabs'");
    target.pstsTabs = (PagerSlidingTabStrip) finder.castView(view, R.id.psts_tabs, "field 'pstsTabs'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = (ViewPager) finder.castView(view, R.id.vp_pager, "field 'vpPager'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.pstsTabs = null;
    target.vpPager = null;
  }
}

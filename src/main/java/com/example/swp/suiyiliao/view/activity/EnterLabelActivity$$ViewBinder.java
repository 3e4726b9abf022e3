/*
 * Binds EnterLabelActivity's title bar and label list fields to the views with ids title_bar and
 * lv_label through ButterKnife's Finder, and unbind clears both fields again.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class EnterLabelActivity$$ViewBinder<T extends EnterLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so a
    // missing view is reported by field name instead of a later null dereference.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_label, "field 'mLvLabel'");
    target.mLvLabel = finder.castView(view, R.id.lv_label, "field 'mLvLabel'");
  }

  /**
   * Nulling the fields keeps the activity from holding views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLvLabel = null;
  }
}

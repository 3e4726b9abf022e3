/*
 * Copies two views from the source into the target activity's fields. Each view is found by
 * resource id as a required view, then cast to the field's type. The error text names the field
 * for a failing lookup, and unbind clears both fields to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.widget.TitleBar;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.prlv_red_packet, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.prlv_red_packet, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mListView = null;
  }
}

/*
 * Connects RecomEnterpriseActivity's title bar and pull-to-refresh list fields to views found by
 * id in the given source, failing through the finder if either is absent, and sets both fields
 * back to null on unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.widget.TitleBar;

public class RecomEnterpriseActivity$$ViewBinder<T extends RecomEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ptlv_recom_enterprise, "field 'mLvRecom'");
    target.mLvRecom = finder.castView(view, R.id.ptlv_recom_enterprise, "field 'mLvRecom'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLvRecom = null;
  }
}

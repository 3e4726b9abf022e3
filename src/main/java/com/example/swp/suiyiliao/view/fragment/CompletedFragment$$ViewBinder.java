/*
 * Binds CompletedFragment's three view fields from the source by id. The pull-to-refresh list and
 * the relative layout are cast to their types, and the plain view is stored as it is. All three
 * are required, so a missing id fails at bind time. unbind sets the same three fields back to null
 * so the fragment drops its old views.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CompletedFragment$$ViewBinder<T extends CompletedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_order, "field 'mLvOrder'");
    target.mLvOrder = (PullToRefreshListView) finder.castView(view, R.id.lv_order, "field 'mLvOrder'");
    view = (View) finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = (View) finder.findRequiredView(source, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
    target.mRltOrderFragment = (RelativeLayout) finder.castView(view, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
  }

  @Override
  public void unbind(T target) {
    target.mLvOrder = null;
    target.mView = null;
    target.mRltOrderFragment = null;
  }
}

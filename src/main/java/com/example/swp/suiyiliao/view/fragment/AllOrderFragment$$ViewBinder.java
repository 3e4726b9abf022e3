/*
 * Attaches the fragment's three bound views to the layout and clears them again. bind looks up
 * each id in the given source with findRequiredView, casts the view where the field type needs it,
 * and stores it on the target. unbind sets the same three fields to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'mLvOrder'");
    target.mLvOrder = (PullToRefreshListView) finder.castView(view, R.id.lv_order, "field 'mLvOrder'");
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
    target.mRltOrderFragment = (RelativeLayout) finder.castView(view, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
  }

  @Override public void unbind(T target) {
    target.mLvOrder = null;
    target.mView = null;
    target.mRltOrderFragment = null;
  }
}

/*
 * Connects DescriptionFragment to its layout. bind finds the views with ids gv_subscriptions and
 * tv_empty in the source, casts them to GridView and TextView, and stores them in mGvSubscriptions
 * and mTvEmpty. unbind sets both fields back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class DescriptionFragment$$ViewBinder<T extends DescriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_subscriptions, "field 'mGvSubscriptions'");
    target.mGvSubscriptions = (GridView) finder.castView(view, R.id.gv_subscriptions, "field 'mGvSubscriptions'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mGvSubscriptions = null;
    target.mTvEmpty = null;
  }
}

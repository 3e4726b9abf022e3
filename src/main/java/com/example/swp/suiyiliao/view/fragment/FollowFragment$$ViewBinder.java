/*
 * Fills the two view fields of a FollowFragment from its layout: bind looks up the required
 * lv_follow and tv_empty views in the source and casts them into mLvFollow and mTvEmpty, and
 * unbind sets both fields back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class FollowFragment$$ViewBinder<T extends FollowFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_follow, "field 'mLvFollow'");
    target.mLvFollow = finder.castView(view, R.id.lv_follow, "field 'mLvFollow'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mLvFollow = null;
    target.mTvEmpty = null;
  }
}

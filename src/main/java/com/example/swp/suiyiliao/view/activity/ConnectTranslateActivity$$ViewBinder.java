/*
 * Wires ConnectTranslateActivity's five view fields to their layout views by id and sends taps on
 * the refuse and connect icons to its onViewClicked. bind must run before those fields are read,
 * and unbind clears every field so the activity no longer holds the views.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class ConnectTranslateActivity$$ViewBinder<T extends ConnectTranslateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field, so a layout without one of these views fails at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_refuse, "field 'mIvRefuse' and method 'onViewClicked'");
    target.mIvRefuse = finder.castView(view, R.id.iv_refuse, "field 'mIvRefuse'");
    // Both icons share one handler that tells them apart by view id, and the debouncing listener
    // drops a repeat tap that comes in too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_connect, "field 'mIvConnect' and method 'onViewClicked'");
    target.mIvConnect = finder.castView(view, R.id.iv_connect, "field 'mIvConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_connect_translate, "field 'mActivityConnectTranslate'");
    target.mActivityConnectTranslate = finder.castView(view, R.id.activity_connect_translate, "field 'mActivityConnectTranslate'");
  }

  @Override public void unbind(T target) {
    target.mCivHeader = null;
    target.mTvName = null;
    target.mIvRefuse = null;
    target.mIvConnect = null;
    target.mActivityConnectTranslate = null;
  }
}

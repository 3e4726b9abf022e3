/*
 * Connects a ModifyPhoneActivity to its layout. bind looks up each view by resource id through the
 * Finder, casts it into the matching target field, and gives the five clickable views a listener
 * that forwards to target.onViewClicked. unbind nulls the same twelve fields, so the activity
 * stops holding those views. bind must run before any code reads these fields. findRequiredView
 * fails when an id is absent from the source, and the description string names the field in that
 * error.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

/**
 * T extends ModifyPhoneActivity, so a subclass can reuse this binder. Fields are assigned
 * directly, so they must be visible from this package.
 */
public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each listener is attached right after its cast,
    // so it always goes to the view that was just found.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone_delete, "field 'ivPhoneDelete' and method 'onViewClicked'");
    target.ivPhoneDelete = finder.castView(view, R.id.iv_phone_delete, "field 'ivPhoneDelete'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // delete icon produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_code_delete, "field 'ivCodeDelete' and method 'onViewClicked'");
    target.ivCodeDelete = finder.castView(view, R.id.iv_code_delete, "field 'ivCodeDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button also keeps its field, because the countdown in checkPhoneSuccess relabels
    // it.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
    target.mTvGlobalRoaming = finder.castView(view, R.id.tv_global_roaming, "field 'mTvGlobalRoaming'");
    // code_view is stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.code_view, "field 'mCodeView'");
    target.mCodeView = view;
    view = finder.findRequiredView(source, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming' and method 'onViewClicked'");
    target.mRltGlobalRoaming = finder.castView(view, R.id.rlt_global_roaming, "field 'mRltGlobalRoaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.ivPhoneDelete = null;
    target.tvCode = null;
    target.etCode = null;
    target.ivCodeDelete = null;
    target.btnSendCode = null;
    target.btnSure = null;
    target.mTvGlobalRoaming = null;
    target.mCodeView = null;
    target.mRltGlobalRoaming = null;
  }
}

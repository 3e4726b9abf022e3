/*
 * Connects OrderInfoActivity's annotated fields to the views of its inflated layout and wires up
 * its click handling. bind looks up each of 22 ids in source, casts each view to the field's type
 * and stores it on the target. Five of those views also get a debounced listener that forwards to
 * target.onClick, which tells them apart by view id. unbind later sets the same 22 fields back to
 * null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;

/**
 * T is bounded by OrderInfoActivity, so every assignment below is checked against the activity's
 * declared fields, which therefore cannot be private.
 */
public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is find-then-cast. findRequiredView throws when the id is absent from source, and
   * castView throws when the view is not of the field's type; both name the field in their
   * message. target is final because the anonymous listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and onClick because this id also gets a click
    // listener just below; the string only feeds error messages.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'mTvOrderInfo'");
    target.mTvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'mTvOrderInfo'");
    // The same find, cast and listener pattern repeats for the four action buttons. Every listener
    // calls the one onClick, so a new clickable id here also needs a matching case in that switch.
    view = finder.findRequiredView(source, R.id.btn_communicate, "field 'mBtnCommunicate' and method 'onClick'");
    target.mBtnCommunicate = finder.castView(view, R.id.btn_communicate, "field 'mBtnCommunicate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_payment, "field 'mBtnPayment' and method 'onClick'");
    target.mBtnPayment = finder.castView(view, R.id.btn_payment, "field 'mBtnPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_order, "field 'mBtnDeleteOrder' and method 'onClick'");
    target.mBtnDeleteOrder = finder.castView(view, R.id.btn_delete_order, "field 'mBtnDeleteOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'mBtnEvaluate' and method 'onClick'");
    target.mBtnEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'mBtnEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvOrderCount'");
    target.mTvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'mTvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
    target.mTvComplete = finder.castView(view, R.id.tv_complete, "field 'mTvComplete'");
    view = finder.findRequiredView(source, R.id.tv_complete_limit, "field 'mTvCompleteLimit'");
    target.mTvCompleteLimit = finder.castView(view, R.id.tv_complete_limit, "field 'mTvCompleteLimit'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'mTvPayment'");
    target.mTvPayment = finder.castView(view, R.id.tv_payment, "field 'mTvPayment'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'mTvPaymentMethod'");
    target.mTvPaymentMethod = finder.castView(view, R.id.tv_payment_method, "field 'mTvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // activity_info is the root layout; the activity anchors its rating popup to it, so it is
    // bound like any other view.
    view = finder.findRequiredView(source, R.id.activity_info, "field 'mActivityInfo'");
    target.mActivityInfo = finder.castView(view, R.id.activity_info, "field 'mActivityInfo'");
  }

  /**
   * Clears exactly the 22 fields that bind assigned, in the same order, so the activity stops
   * holding the views. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mCivHeader = null;
    target.mTvName = null;
    target.mTvOrderStatus = null;
    target.mTvOrderInfo = null;
    target.mBtnCommunicate = null;
    target.mBtnPayment = null;
    target.mBtnDeleteOrder = null;
    target.mBtnEvaluate = null;
    target.mTvOrderCount = null;
    target.mTvOrderTime = null;
    target.mTvComplete = null;
    target.mTvCompleteLimit = null;
    target.mTvLimit = null;
    target.mTvPayment = null;
    target.mTvPaymentMethod = null;
    target.mTvPrice = null;
    target.mActivityInfo = null;
  }
}

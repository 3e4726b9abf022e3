/*
 * Connects CallActivity's layout views to its fields and wires its click handlers for ButterKnife.
 * bind looks up each view by id in the source, casts it to the field's declared type and stores it
 * on the target. Five of those views also get a listener that passes the click to
 * target.onViewClicked, where the view id picks the action. unbind later sets all 24 fields back
 * to null. Every lookup is required, so bind only works once the layout holding all these ids is
 * in place.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;

/**
 * The type parameter lets this binder serve CallActivity or any subclass, since it only touches
 * fields and onViewClicked declared on CallActivity.
 */
public class CallActivity$$ViewBinder<T extends CallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from the source, so a layout change that drops or renames one of these ids breaks binding at
   * once. castView then casts to the declared field type, so R.id.chronometer must be a
   * Chronometer and R.id.btn_time a Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the next lookup
    // overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    view = finder.findRequiredView(source, R.id.civ_me_header, "field 'mCivMeHeader'");
    target.mCivMeHeader = finder.castView(view, R.id.civ_me_header, "field 'mCivMeHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    // The listener is attached for every role, but onViewClicked only opens the invite screen when
    // the activity is in the caller role.
    view = finder.findRequiredView(source, R.id.civ_company_header, "field 'mCivCompanyHeader' and method 'onViewClicked'");
    target.mCivCompanyHeader = finder.castView(view, R.id.civ_company_header, "field 'mCivCompanyHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invite_waiting, "field 'mIvInviteWaiting'");
    target.mIvInviteWaiting = finder.castView(view, R.id.iv_invite_waiting, "field 'mIvInviteWaiting'");
    view = finder.findRequiredView(source, R.id.rlt, "field 'mRlt'");
    target.mRlt = finder.castView(view, R.id.rlt, "field 'mRlt'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.rlt_company, "field 'mRltCompany'");
    target.mRltCompany = finder.castView(view, R.id.rlt_company, "field 'mRltCompany'");
    view = finder.findRequiredView(source, R.id.llt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.civ_interpreter_header, "field 'mCivInterpreterHeader'");
    target.mCivInterpreterHeader = finder.castView(view, R.id.civ_interpreter_header, "field 'mCivInterpreterHeader'");
    view = finder.findRequiredView(source, R.id.tv_interpreter, "field 'mTvInterpreter'");
    target.mTvInterpreter = finder.castView(view, R.id.tv_interpreter, "field 'mTvInterpreter'");
    view = finder.findRequiredView(source, R.id.tv_mute, "field 'mTvMute' and method 'onViewClicked'");
    target.mTvMute = finder.castView(view, R.id.tv_mute, "field 'mTvMute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.btn_time, "field 'mBtnTime'");
    target.mBtnTime = finder.castView(view, R.id.btn_time, "field 'mBtnTime'");
    view = finder.findRequiredView(source, R.id.chronometer, "field 'mChronometer'");
    target.mChronometer = finder.castView(view, R.id.chronometer, "field 'mChronometer'");
    view = finder.findRequiredView(source, R.id.llt_timing, "field 'mLltTiming'");
    target.mLltTiming = finder.castView(view, R.id.llt_timing, "field 'mLltTiming'");
    // The hang-up area and the back icon both reach the same confirmation dialog through
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rlt_hang, "field 'mRltHang' and method 'onViewClicked'");
    target.mRltHang = finder.castView(view, R.id.rlt_hang, "field 'mRltHang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hands_free, "field 'mTvHandsFree' and method 'onViewClicked'");
    target.mTvHandsFree = finder.castView(view, R.id.tv_hands_free, "field 'mTvHandsFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_call, "field 'mActivityCall'");
    target.mActivityCall = finder.castView(view, R.id.activity_call, "field 'mActivityCall'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views and
   * still point at target. Any code touching one of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mCivMeHeader = null;
    target.mTvNickname = null;
    target.mCivCompanyHeader = null;
    target.mIvInviteWaiting = null;
    target.mRlt = null;
    target.mTvCompanyName = null;
    target.mRltCompany = null;
    target.mLlt = null;
    target.mCivInterpreterHeader = null;
    target.mTvInterpreter = null;
    target.mTvMute = null;
    target.mImage = null;
    target.mBtnTime = null;
    target.mChronometer = null;
    target.mLltTiming = null;
    target.mRltHang = null;
    target.mTvHandsFree = null;
    target.mActivityCall = null;
  }
}

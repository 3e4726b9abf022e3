/*
 * Wires twenty views of the ShowRoomsActivity layout to the activity's fields and routes clicks
 * from six of them to its onViewClicked method. bind looks up each id in the source, casts the
 * view to the field's declared type and stores it. The back icon, follow area, apply-to-speak
 * button, send button, user photo and gag-speak text also get a click listener. unbind clears the
 * fields but leaves the listeners on the views. Every id is required, so a layout that lacks one
 * makes bind throw before the fields after it are set.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.UPMarqueeView;

public class ShowRoomsActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.ShowRoomsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it. Each listener calls
   * target.onViewClicked with the clicked view, which is its only way to tell which of the six
   * views was tapped.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView works on the view found just before
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The text names the field and handler and appears only in the exception thrown when the id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops repeated taps that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_all, "field 'rltAll'");
    target.rltAll = finder.castView(view, R.id.rlt_all, "field 'rltAll'");
    view = finder.findRequiredView(source, R.id.rv_horizontal_one, "field 'mRecyclerViewOne'");
    target.mRecyclerViewOne = finder.castView(view, R.id.rv_horizontal_one, "field 'mRecyclerViewOne'");
    view = finder.findRequiredView(source, R.id.rv_horizontal_two, "field 'mRecyclerViewTow'");
    target.mRecyclerViewTow = finder.castView(view, R.id.rv_horizontal_two, "field 'mRecyclerViewTow'");
    view = finder.findRequiredView(source, R.id.tv_lecture, "field 'mTvLecture'");
    target.mTvLecture = finder.castView(view, R.id.tv_lecture, "field 'mTvLecture'");
    // The cast is checked at run time: if the view with this id is another widget type, castView
    // throws and names mChronometer.
    view = finder.findRequiredView(source, R.id.chronometer, "field 'mChronometer'");
    target.mChronometer = finder.castView(view, R.id.chronometer, "field 'mChronometer'");
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'mTvRoomNumber'");
    target.mTvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'mTvRoomNumber'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.rlt_follow, "field 'rltFollow' and method 'onViewClicked'");
    target.rltFollow = finder.castView(view, R.id.rlt_follow, "field 'rltFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_speaking, "field 'lvSpeaking'");
    target.lvSpeaking = finder.castView(view, R.id.lv_speaking, "field 'lvSpeaking'");
    view = finder.findRequiredView(source, R.id.lv_room_info, "field 'mLvRoomInfo'");
    target.mLvRoomInfo = finder.castView(view, R.id.lv_room_info, "field 'mLvRoomInfo'");
    view = finder.findRequiredView(source, R.id.lv_display, "field 'lvDisplay'");
    target.lvDisplay = finder.castView(view, R.id.lv_display, "field 'lvDisplay'");
    // The apply-to-speak and send-message buttons share onViewClicked with the other clickable
    // views instead of having handlers of their own.
    view = finder.findRequiredView(source, R.id.btn_apply_speak, "field 'mBtnApplySpeak' and method 'onViewClicked'");
    target.mBtnApplySpeak = finder.castView(view, R.id.btn_apply_speak, "field 'mBtnApplySpeak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage' and method 'onViewClicked'");
    target.mBtnSendMessage = finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message input gets no listener here, so its text is left for the activity to read.
    view = finder.findRequiredView(source, R.id.et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, R.id.et_message, "field 'mEtMessage'");
    view = finder.findRequiredView(source, R.id.civ_user_photo, "field 'civUserPhoto' and method 'onViewClicked'");
    target.civUserPhoto = finder.castView(view, R.id.civ_user_photo, "field 'civUserPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.tv_audio_notify, "field 'tvAudioNotify'");
    target.tvAudioNotify = finder.castView(view, R.id.tv_audio_notify, "field 'tvAudioNotify'");
    // This is the last clickable view; once bind returns, all twenty fields are set.
    view = finder.findRequiredView(source, R.id.tv_gag_speak, "field 'tvGagSpeak' and method 'onViewClicked'");
    target.tvGagSpeak = finder.castView(view, R.id.tv_gag_speak, "field 'tvGagSpeak'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field bound above so the activity no longer holds its views. The click listeners
   * stay attached, so a click that arrives after this still calls onViewClicked, where these
   * fields are now null.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.ivBack = null;
    target.rltAll = null;
    target.mRecyclerViewOne = null;
    target.mRecyclerViewTow = null;
    target.mTvLecture = null;
    target.mChronometer = null;
    target.mTvRoomNumber = null;
    target.tvFollow = null;
    target.rltFollow = null;
    target.lvSpeaking = null;
    target.mLvRoomInfo = null;
    target.lvDisplay = null;
    target.mBtnApplySpeak = null;
    target.mBtnSendMessage = null;
    target.mEtMessage = null;
    target.civUserPhoto = null;
    target.viewFlipper = null;
    target.tvAudioNotify = null;
    target.tvGagSpeak = null;
  }
}

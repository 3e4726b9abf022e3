/*
 * Wires LoginActivity's views to its fields and click handling. bind looks up each view id in
 * source and casts it into the matching field of target. For the seven clickable views it also
 * installs a listener that forwards to target.onViewClicked, so one method dispatches every click
 * by view id. The phone and password inputs get fields only. unbind clears every field that bind
 * set, so bind has to run before any of them is read.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.ClearEditText;

public class LoginActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout. The
    // description string names the field and method for that error.
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    // DebouncingOnClickListener drops a click that arrives before its shared flag is reset on a
    // later main-thread message. A quick double tap on any of these views therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two input fields get no listener; the activity reads their text when validating and
    // building the login request.
    view = finder.findRequiredView(source, R.id.cet_phone, "field 'mCetPhone'");
    target.mCetPhone = finder.castView(view, R.id.cet_phone, "field 'mCetPhone'");
    view = finder.findRequiredView(source, R.id.cet_password, "field 'mCetPassword'");
    target.mCetPassword = finder.castView(view, R.id.cet_password, "field 'mCetPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'mIvQq' and method 'onViewClicked'");
    target.mIvQq = finder.castView(view, R.id.iv_qq, "field 'mIvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_we_chat, "field 'mIvWeChat' and method 'onViewClicked'");
    target.mIvWeChat = finder.castView(view, R.id.iv_we_chat, "field 'mIvWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_twitter, "field 'mIvTwitter' and method 'onViewClicked'");
    target.mIvTwitter = finder.castView(view, R.id.iv_twitter, "field 'mIvTwitter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_facebook, "field 'mIvFacebook' and method 'onViewClicked'");
    target.mIvFacebook = finder.castView(view, R.id.iv_facebook, "field 'mIvFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared; the listeners set in bind stay attached to the views
    // themselves.
    target.mTvRegister = null;
    target.mCetPhone = null;
    target.mCetPassword = null;
    target.mTvLogin = null;
    target.mIvQq = null;
    target.mIvWeChat = null;
    target.mIvTwitter = null;
    target.mIvFacebook = null;
    target.mTvForgetPassword = null;
  }
}

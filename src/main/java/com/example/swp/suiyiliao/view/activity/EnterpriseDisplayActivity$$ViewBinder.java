/*
 * Binds each view of the enterprise display layout to its field on the target activity, and sends
 * clicks on the back, contact and call views to the activity's onViewClicked. bind fills the
 * fields and attaches the listeners; unbind clears the same fields again.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class EnterpriseDisplayActivity$$ViewBinder<T extends EnterpriseDisplayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id through the finder. findRequiredView rejects a missing view and uses
   * the quoted description in its error message. castView then converts the view to the field's
   * declared type, so a layout view of the wrong class fails here rather than later in the
   * activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once. All three clickable views share that one handler, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The web view, progress bar, message text and background views are bound as fields only; no
    // listener is attached to them.
    view = finder.findRequiredView(source, R.id.wb_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_bottom, "field 'lltBottom'");
    target.lltBottom = finder.castView(view, R.id.llt_bottom, "field 'lltBottom'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.activity_enterprise, "field 'mActivityEnterprise'");
    target.mActivityEnterprise = finder.castView(view, R.id.activity_enterprise, "field 'mActivityEnterprise'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.rlt_bg, "field 'rltBg'");
    target.rltBg = finder.castView(view, R.id.rlt_bg, "field 'rltBg'");
  }

  /**
   * Nulls each of the ten fields that bind filled, so the activity stops holding the views. Any
   * code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.mWebView = null;
    target.btnContact = null;
    target.btnCall = null;
    target.lltBottom = null;
    target.myProgressBar = null;
    target.tvMessage = null;
    target.mActivityEnterprise = null;
    target.ivBg = null;
    target.rltBg = null;
  }
}

/*
 * Connects an OutMoneyActivity to its layout. bind finds each required view by id in the source,
 * casts it to its field's type and stores it on the target. Three of those views also get a click
 * listener that forwards to target.onViewClicked. unbind later clears every field that bind set,
 * so the target holds no views once it is done with them.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class OutMoneyActivity$$ViewBinder<T extends OutMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the field description, used in the error if that id is
   * missing from the source. Because every view here is required, binding stops at the first
   * absent id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    // The description names both the field and the click method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.lly_no_card, "field 'llyNoCard' and method 'onViewClicked'");
    target.llyNoCard = finder.castView(view, R.id.lly_no_card, "field 'llyNoCard'");
    // The listener is debounced, so quick repeated taps turn into one onViewClicked call. The
    // row's id, not the listener, tells the handler which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.lly_title, "field 'llyTitle'");
    target.llyTitle = finder.castView(view, R.id.lly_title, "field 'llyTitle'");
    view = finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'");
    target.ivStar = finder.castView(view, R.id.iv_star, "field 'ivStar'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    // The card row shares the same onViewClicked target as the no-card row and the withdraw
    // button. The handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rly_card_message, "field 'rlyCardMessage' and method 'onViewClicked'");
    target.rlyCardMessage = finder.castView(view, R.id.rly_card_message, "field 'rlyCardMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_out_money, "field 'etOutMoney'");
    target.etOutMoney = finder.castView(view, R.id.et_out_money, "field 'etOutMoney'");
    view = finder.findRequiredView(source, R.id.tv_initial_money, "field 'tvInitialMoney'");
    target.tvInitialMoney = finder.castView(view, R.id.tv_initial_money, "field 'tvInitialMoney'");
    view = finder.findRequiredView(source, R.id.btn_withdrawals, "field 'btnWithdrawals' and method 'onViewClicked'");
    target.btnWithdrawals = finder.castView(view, R.id.btn_withdrawals, "field 'btnWithdrawals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Sets to null the same 15 fields that bind assigned. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.ivCard = null;
    target.llyNoCard = null;
    target.ivLogo = null;
    target.tvCardName = null;
    target.tvType = null;
    target.tvCardType = null;
    target.llyTitle = null;
    target.ivStar = null;
    target.tvCardNumber = null;
    target.rlyCardMessage = null;
    target.tvName = null;
    target.etOutMoney = null;
    target.tvInitialMoney = null;
    target.btnWithdrawals = null;
  }
}

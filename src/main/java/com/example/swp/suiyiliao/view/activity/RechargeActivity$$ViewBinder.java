/*
 * Connects the seven widget fields of RechargeActivity to views found by id in the given source,
 * and clears them again. bind fetches each id with findRequiredView and converts it with castView
 * to the field's type. The quoted field name is what the finder reports if a view is missing or
 * has the wrong type. unbind sets every one of those fields to null, so the activity must not
 * touch them afterwards until bind runs again.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tv_currency, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.lv_payment, "field 'lvPayment'");
    target.lvPayment = finder.castView(view, R.id.lv_payment, "field 'lvPayment'");
  }

  /**
   * Dropping these references lets the views be collected even while the activity object lives on.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvHint = null;
    target.tvResult = null;
    target.tvCurrency = null;
    target.lvPayment = null;
  }
}

/*
 * Binds MoreExchangeActivity's five view fields, including the search EditText and the area grid,
 * to views found by id, and sends back-icon clicks to the activity's onClick. Every lookup is
 * required, so a layout that lacks one of these ids makes the finder throw. unbind sets the same
 * five fields to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class MoreExchangeActivity$$ViewBinder<T extends MoreExchangeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the mIvBack field and the click listener. The description string
        // appears only in the finder's error text.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // The debouncing listener lets only the first of two rapid taps reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
        target.mTvExchangeName = finder.castView(finder.findRequiredView(source, R.id.tv_exchange_name, "field 'mTvExchangeName'"), R.id.tv_exchange_name, "field 'mTvExchangeName'");
        target.mGvExchangeArea = finder.castView(finder.findRequiredView(source, R.id.gv_exchange_area, "field 'mGvExchangeArea'"), R.id.gv_exchange_area, "field 'mGvExchangeArea'");
        target.mActivityMoreExchange = finder.castView(finder.findRequiredView(source, R.id.activity_more_exchange, "field 'mActivityMoreExchange'"), R.id.activity_more_exchange, "field 'mActivityMoreExchange'");
        target.mEtSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"), R.id.et_search, "field 'mEtSearch'");
    }

    /**
     * After this, the activity's view fields are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mIvBack = null;
        target.mTvExchangeName = null;
        target.mGvExchangeArea = null;
        target.mActivityMoreExchange = null;
        target.mEtSearch = null;
    }
}

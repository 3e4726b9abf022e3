/*
 * Connects PayActivity's @Bind fields to its layout and releases them later. bind finds each view
 * by id through the Finder and casts it into the matching field. It also gives rltPacket a
 * debouncing click listener that forwards to onViewClicked. unbind sets the same six fields back
 * to null so the activity stops holding its views.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not in source, so
        // every id bound here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
        target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
        target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
        view = finder.findRequiredView(source, R.id.rlt_packet, "field 'rltPacket' and method 'onViewClicked'");
        target.rltPacket = finder.castView(view, R.id.rlt_packet, "field 'rltPacket'");
        // The debouncing listener drops clicks that come too close together, so a fast double tap
        // on the red packet row reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_payment, "field 'lvPayment'");
        target.lvPayment = finder.castView(view, R.id.lv_payment, "field 'lvPayment'");
    }

    @Override
    public void unbind(T target) {
        target.mTitleBar = null;
        target.tvMoney = null;
        target.tvAttention = null;
        target.tvDiscount = null;
        target.rltPacket = null;
        target.lvPayment = null;
    }
}

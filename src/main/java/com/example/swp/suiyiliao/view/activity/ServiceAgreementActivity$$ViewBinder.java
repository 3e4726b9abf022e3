/*
 * Connects ServiceAgreementActivity's title bar and two text links to their layout views. Clicks
 * on both links go to the single onViewClicked(View) handler, which tells them apart by the
 * clicked view's id. unbind clears all three fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class ServiceAgreementActivity$$ViewBinder<T extends ServiceAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
        target.mTvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so the shared handler can switch on its id.
                target.onViewClicked(p0);
            }
        });
        // The second link gets its own listener instance but calls the same handler as the privacy
        // link.
        view = finder.findRequiredView(source, R.id.tv_service_agreement, "field 'mTvServiceAgreement' and method 'onViewClicked'");
        target.mTvServiceAgreement = finder.castView(view, R.id.tv_service_agreement, "field 'mTvServiceAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the activity must not touch its views later.
        target.mTitleBar = null;
        target.mTvPrivacy = null;
        target.mTvServiceAgreement = null;
    }
}

/*
 * Assigns TranslatorAgreementActivity's single title bar field from the inflated layout in bind
 * and clears it in unbind; a missing title_bar id makes findRequiredView throw.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class TranslatorAgreementActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.TranslatorAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Only the field reference is cleared; the view itself is left untouched.
        target.mTitleBar = null;
    }
}

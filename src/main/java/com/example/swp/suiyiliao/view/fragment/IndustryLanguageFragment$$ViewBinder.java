/*
 * Copies two views of an inflated layout into fields of IndustryLanguageFragment and clears them
 * again: bind puts viewPager into mViewPager and llt_indicator into mLltIndicator, and unbind
 * nulls both.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class IndustryLanguageFragment$$ViewBinder<T extends IndustryLanguageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // text names the field in that failure.
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.llt_indicator, "field 'mLltIndicator'");
        target.mLltIndicator = finder.castView(view, R.id.llt_indicator, "field 'mLltIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mLltIndicator = null;
    }
}

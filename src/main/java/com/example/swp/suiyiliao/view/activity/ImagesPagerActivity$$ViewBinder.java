/*
 * Copies the pager and the page indicator from the activity's inflated layout into its fields,
 * failing on a missing id, and clears both fields again on unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.HackyViewPager;

public class ImagesPagerActivity$$ViewBinder<T extends ImagesPagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hvp_pager, "field 'hvpPager'");
    target.hvpPager = finder.castView(view, R.id.hvp_pager, "field 'hvpPager'");
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
    target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
  }

  /**
   * Nulls both view references so the activity no longer points at these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.hvpPager = null;
    target.tvIndicator = null;
  }
}

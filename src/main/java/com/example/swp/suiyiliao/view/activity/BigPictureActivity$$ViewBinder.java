/*
 * Looks up the title bar and the paging viewer by id in the given source and casts each into the
 * big-picture activity's field, then clears both fields on unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.HackyViewPager;
import com.yilinrun.library.widget.TitleBar;

public class BigPictureActivity$$ViewBinder<T extends BigPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.hvp_pager, "field 'hvpPager'");
    target.hvpPager = finder.castView(view, R.id.hvp_pager, "field 'hvpPager'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.hvpPager = null;
  }
}

/*
 * Binds BonusRecordFragment's mLvTranslation field to the lv_translation view when ButterKnife
 * binds the fragment, and clears it on unbind.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BonusRecordFragment$$ViewBinder<T extends com.example.swp.suiyiliao.view.fragment.BonusRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout has no lv_translation
    // view.
    view = finder.findRequiredView(source, R.id.lv_translation, "field 'mLvTranslation'");
    target.mLvTranslation = finder.castView(view, R.id.lv_translation, "field 'mLvTranslation'");
  }

  @Override public void unbind(T target) {
    target.mLvTranslation = null;
  }
}

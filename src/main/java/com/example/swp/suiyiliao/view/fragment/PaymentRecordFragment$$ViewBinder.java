/*
 * Looks up the lv_translation view in source, fails if it is absent, casts it and stores it in
 * target's mLvTranslation field. unbind clears that field again.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class PaymentRecordFragment$$ViewBinder<T extends PaymentRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_translation, "field 'mLvTranslation'");
    target.mLvTranslation = finder.castView(view, R.id.lv_translation, "field 'mLvTranslation'");
  }

  /**
   * Runs from the fragment's onDestroyView, so the list view is not kept after its view is gone.
   */
  @Override public void unbind(T target) {
    target.mLvTranslation = null;
  }
}

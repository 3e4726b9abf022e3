/*
 * bind copies the list view with id lv_translation from source into a WagesRecordFragment's
 * mLvTranslation field. unbind sets that field back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class WagesRecordFragment$$ViewBinder<T extends WagesRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_translation, "field 'mLvTranslation'");
    target.mLvTranslation = finder.castView(view, R.id.lv_translation, "field 'mLvTranslation'");
  }

  @Override public void unbind(T target) {
    target.mLvTranslation = null;
  }
}

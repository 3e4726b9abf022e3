/*
 * Connects CashbackRecordFragment to its layout. bind finds the view with id lv_translation in the
 * source, casts it to PullToRefreshListView and stores it in mLvTranslation. unbind sets that
 * field back to null.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CashbackRecordFragment$$ViewBinder<T extends CashbackRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_translation, "field 'mLvTranslation'");
    target.mLvTranslation = (PullToRefreshListView) finder.castView(view, R.id.lv_translation, "field 'mLvTranslation'");
  }

  @Override public void unbind(T target) {
    target.mLvTranslation = null;
  }
}

/*
 * Copies six views out of an inflated layout into the view fields of a UserTaskFragment, and
 * clears them again. bind looks up each required id in source and casts it to the field's type.
 * unbind sets the same six fields to null, and the fragment's null checks on mListView rely on
 * that to notice that its view is gone.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class UserTaskFragment$$ViewBinder<T extends UserTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the id in source, then casts it. The quoted string names the target
    // field and labels any error the finder raises.
    view = finder.findRequiredView(source, R.id.ptlv_user_task, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ptlv_user_task, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
  }

  /**
   * Clears every field that bind set, so the fragment keeps no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
  }
}

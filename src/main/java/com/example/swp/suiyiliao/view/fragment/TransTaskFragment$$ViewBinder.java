/*
 * Binds the views of the task-bar layout to the package-visible fields of TransTaskFragment and
 * releases them again. The fragment's onCreateView calls ButterKnife.bind, which runs bind() with
 * the inflated root. onDestroyView calls ButterKnife.unbind, which runs unbind(). Fragment code
 * that can run after the view is gone has to null-check these fields, as the fragment does with
 * mListView.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TransTaskFragment$$ViewBinder<T extends TransTaskFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under the source root with findRequiredView, which fails
   * with an error naming the field if the id is absent. castView then casts the view to the
   * field's declared type, so a layout/field type mismatch also fails here at bind time rather
   * than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.rlt_shearch, "field 'rltShearch'");
    target.rltShearch = finder.castView(view, R.id.rlt_shearch, "field 'rltShearch'");
    view = finder.findRequiredView(source, R.id.rlt_shearch_all, "field 'rltShearchAll'");
    target.rltShearchAll = finder.castView(view, R.id.rlt_shearch_all, "field 'rltShearchAll'");
    view = finder.findRequiredView(source, R.id.tv_task_price, "field 'tvTaskPrice'");
    target.tvTaskPrice = finder.castView(view, R.id.tv_task_price, "field 'tvTaskPrice'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = finder.findRequiredView(source, R.id.rlt_shearch_price, "field 'rltShearchPrice'");
    target.rltShearchPrice = finder.castView(view, R.id.rlt_shearch_price, "field 'rltShearchPrice'");
    view = finder.findRequiredView(source, R.id.tv_task_language, "field 'tvTaskLanguage'");
    target.tvTaskLanguage = finder.castView(view, R.id.tv_task_language, "field 'tvTaskLanguage'");
    view = finder.findRequiredView(source, R.id.iv_language, "field 'ivLanguage'");
    target.ivLanguage = finder.castView(view, R.id.iv_language, "field 'ivLanguage'");
    view = finder.findRequiredView(source, R.id.rlt_shearch_language, "field 'rltShearchLanguage'");
    target.rltShearchLanguage = finder.castView(view, R.id.rlt_shearch_language, "field 'rltShearchLanguage'");
    view = finder.findRequiredView(source, R.id.ptlv_trans, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ptlv_trans, "field 'mListView'");
    // viewPopBg is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.view_popwindow_bg, "field 'viewPopBg'");
    target.viewPopBg = view;
  }

  /**
   * Clears every field set in bind() so the fragment keeps no references to the destroyed view
   * tree. After this, mListView is null, which the fragment's delayed load and result callbacks
   * check for before touching the list.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.etKeyword = null;
    target.tvSearchKeyword = null;
    target.rltShearch = null;
    target.rltShearchAll = null;
    target.tvTaskPrice = null;
    target.ivPrice = null;
    target.rltShearchPrice = null;
    target.tvTaskLanguage = null;
    target.ivLanguage = null;
    target.rltShearchLanguage = null;
    target.mListView = null;
    target.viewPopBg = null;
  }
}

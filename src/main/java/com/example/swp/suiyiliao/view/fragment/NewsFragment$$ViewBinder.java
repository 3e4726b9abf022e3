/*
 * Binds a NewsFragment's view fields to views looked up by resource id and attaches a click
 * handler to the delete icon. The bind method finds each required view in source through the
 * Finder, casts it and stores it in the matching field on target. The unbind method nulls the same
 * eleven fields. The fragment's fields are usable only after bind and are null again after unbind.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

/**
 * The fields are assigned directly, so they must be at least package-visible in NewsFragment. The
 * type bound lets subclasses of NewsFragment reuse this binder.
 */
public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so the listener below attaches to the iv_delete
    // view found just before it.
    View view;
    // The quoted text describes the target field for the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.ptrlv_news, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ptrlv_news, "field 'mListView'");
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
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_title, "field 'lltTitle'");
    target.lltTitle = finder.castView(view, R.id.llt_title, "field 'lltTitle'");
    view = finder.findRequiredView(source, R.id.rlt_shearch, "field 'rltShearch'");
    target.rltShearch = finder.castView(view, R.id.rlt_shearch, "field 'rltShearch'");
  }

  @Override
  public void unbind(T target) {
    // Clears each reference so the fragment no longer holds views after unbinding. Any field use
    // after this point sees null.
    target.mListView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.tvMessage = null;
    target.etKeyword = null;
    target.ivDelete = null;
    target.lltTitle = null;
    target.rltShearch = null;
  }
}

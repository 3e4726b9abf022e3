/*
 * Binds the eight views of the topic-list screen into the activity's fields. Each view is found
 * with a required lookup by id and cast to the field's declared type, and unbind sets all eight
 * back to null.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ChildhoodTopicActivity$$ViewBinder<T extends ChildhoodTopicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides what the source is, so this one binder can bind from whatever source
   * ButterKnife passes in.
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
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_topic, "field 'mLvTopic'");
    target.mLvTopic = finder.castView(view, R.id.lv_topic, "field 'mLvTopic'");
    // The screen's root layout is bound as well, under the same required lookup as the child
    // views.
    view = finder.findRequiredView(source, R.id.activity_exchange_childhood, "field 'mActivityExchangeChildhood'");
    target.mActivityExchangeChildhood = finder.castView(view, R.id.activity_exchange_childhood, "field 'mActivityExchangeChildhood'");
  }

  /**
   * Nulling the fields drops the references to the views. Any use of these fields after unbind
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mEtSearch = null;
    target.mLvTopic = null;
    target.mActivityExchangeChildhood = null;
  }
}

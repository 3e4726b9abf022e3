/*
 * Binds four views from ReleaseActivity's layout to its fields and releases them again. bind looks
 * up each id in the source through findRequiredView, which throws if a view is missing, then casts
 * it into the matching target field. unbind sets the same four fields to null so the activity
 * stops holding those views.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class ReleaseActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.ReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a layout view of the
    // wrong class fails here rather than later.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_animation, "field 'mIvAnimation'");
    target.mIvAnimation = finder.castView(view, R.id.iv_animation, "field 'mIvAnimation'");
    view = finder.findRequiredView(source, R.id.tv_notice_count, "field 'mTvNoticeCount'");
    target.mTvNoticeCount = finder.castView(view, R.id.tv_notice_count, "field 'mTvNoticeCount'");
    view = finder.findRequiredView(source, R.id.activity_release, "field 'mActivityRelease'");
    target.mActivityRelease = finder.castView(view, R.id.activity_release, "field 'mActivityRelease'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mIvAnimation = null;
    target.mTvNoticeCount = null;
    target.mActivityRelease = null;
  }
}

/*
 * Wires the five views of one course row into the holder's fields. bind looks up each id in the
 * source view and casts it to the type of the named field. unbind sets those same fields back to
 * null.
 */
package com.example.swp.suiyiliao.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class CourseAdapter$ViewHolder$$ViewBinder<T extends CourseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the row layout,
    // and the quoted field name is used in that error.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    view = finder.findRequiredView(source, R.id.tv_play_count, "field 'mTvPlayCount'");
    target.mTvPlayCount = finder.castView(view, R.id.tv_play_count, "field 'mTvPlayCount'");
    view = finder.findRequiredView(source, R.id.flt, "field 'mFlt'");
    target.mFlt = finder.castView(view, R.id.flt, "field 'mFlt'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'mTvCourseName'");
    target.mTvCourseName = finder.castView(view, R.id.tv_course_name, "field 'mTvCourseName'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mIvImage = null;
    target.mIvPlay = null;
    target.mTvPlayCount = null;
    target.mFlt = null;
    target.mTvCourseName = null;
  }
}

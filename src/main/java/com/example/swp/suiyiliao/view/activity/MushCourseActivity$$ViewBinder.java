/*
 * Connects the views of the course screen's layout to MushCourseActivity. bind looks up each
 * required view by id in the given source, casts it into the matching field of the target, and
 * hooks the back button and the expand-all label to the target's onClick through debouncing
 * listeners. unbind clears the same thirteen fields, so the two methods must be kept in step
 * whenever a bound field is added or removed.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class MushCourseActivity$$ViewBinder<T extends MushCourseActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source; the text names the field and
    // method it was wanted for, and shows up in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap calls onClick only once.
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.flt_title, "field 'mFltTitle'");
    target.mFltTitle = finder.castView(view, R.id.flt_title, "field 'mFltTitle'");
    view = finder.findRequiredView(source, R.id.llt_title, "field 'mLltTitle'");
    target.mLltTitle = finder.castView(view, R.id.llt_title, "field 'mLltTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.rlt, "field 'mRlt'");
    target.mRlt = finder.castView(view, R.id.rlt, "field 'mRlt'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.lv_course, "field 'mLvCourse'");
    target.mLvCourse = finder.castView(view, R.id.lv_course, "field 'mLvCourse'");
    // The expand-all label gets the same kind of listener as the back button, and both call the
    // one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_expand_all, "field 'mTvExpandAll' and method 'onClick'");
    target.mTvExpandAll = finder.castView(view, R.id.tv_expand_all, "field 'mTvExpandAll'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_course, "field 'mTvCourse'");
    target.mTvCourse = finder.castView(view, R.id.tv_course, "field 'mTvCourse'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mIvCover = null;
    target.mRlt = null;
    target.mTvInfo = null;
    target.mLvCourse = null;
    target.mTvExpandAll = null;
    target.mTvCourse = null;
    target.mRecyclerView = null;
  }
}

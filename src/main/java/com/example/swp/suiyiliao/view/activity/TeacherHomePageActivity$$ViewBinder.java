/*
 * Binds the nineteen annotated view fields of TeacherHomePageActivity to views found by id, and
 * clears them again. bind looks up each id through the Finder, casts the view to the field's type
 * and stores it on the target. For three of those views it also installs a click listener that
 * forwards to target.onClick. unbind sets every field back to null so the activity holds no views
 * after unbinding.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;

public class TeacherHomePageActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.TeacherHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes the Finder
   * throw, and the quoted description names the field in that error. The same local view is reused
   * for every lookup, so each listener is attached right after its own lookup and before view is
   * overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    // castView converts the found View to the declared field type (here CircleImageView), using
    // the same id and description for its error message if the types do not match.
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'");
    target.mTvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'mTvFollowCount'");
    // This view serves as both a field and a click source, so the description names both; the
    // field is assigned first and the listener is then set on the same view object.
    view = finder.findRequiredView(source, R.id.rlt_follow, "field 'mRltFollow' and method 'onClick'");
    target.mRltFollow = finder.castView(view, R.id.rlt_follow, "field 'mRltFollow'");
    // DebouncingOnClickListener suppresses a rapid repeat click, so one tap on the follow row
    // starts only one FollowActivity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fan, "field 'mTvFan'");
    target.mTvFan = finder.castView(view, R.id.tv_fan, "field 'mTvFan'");
    view = finder.findRequiredView(source, R.id.tv_fan_count, "field 'mTvFanCount'");
    target.mTvFanCount = finder.castView(view, R.id.tv_fan_count, "field 'mTvFanCount'");
    view = finder.findRequiredView(source, R.id.rlt_fan, "field 'mRltFan' and method 'onClick'");
    target.mRltFan = finder.castView(view, R.id.rlt_fan, "field 'mRltFan'");
    // The fan row sends its clicks to the same onClick, which tells the rows apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.llt_description, "field 'mLltDescription' and method 'onClick'");
    target.mLltDescription = finder.castView(view, R.id.llt_description, "field 'mLltDescription'");
    // The description row is the third and last click source; onClick toggles the text expansion
    // for it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlt, "field 'mRlt'");
    target.mRlt = finder.castView(view, R.id.rlt, "field 'mRlt'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'mTabTitle'");
    target.mTabTitle = finder.castView(view, R.id.tab_title, "field 'mTabTitle'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'mNestedScrollView'");
  }

  /**
   * Nulls the same nineteen fields that bind filled. The click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mCivHeader = null;
    target.mTvName = null;
    target.mTvFollowCount = null;
    target.mRltFollow = null;
    target.mTvFan = null;
    target.mTvFanCount = null;
    target.mRltFan = null;
    target.mLlt = null;
    target.mTvInfo = null;
    target.mIvExpand = null;
    target.mLltDescription = null;
    target.mRlt = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mTabTitle = null;
    target.mAppBar = null;
    target.mViewPager = null;
    target.mNestedScrollView = null;
  }
}

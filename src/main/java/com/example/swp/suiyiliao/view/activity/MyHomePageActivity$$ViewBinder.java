/*
 * Wires a MyHomePageActivity's view fields and click handling to its layout, and clears them
 * again. bind looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. Three of those views also get a click listener that forwards to the
 * target's onClick. unbind nulls the same twenty-one fields, so bind must run before the fields
 * are read.
 */
package com.example.swp.suiyiliao.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.library.util.MyGridView;

/**
 * Bound to T, any MyHomePageActivity subtype, so the assignments reach the package-visible fields
 * declared there.
 */
public class MyHomePageActivity$$ViewBinder<T extends MyHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence; the first id that is absent or of the wrong type aborts
   * the whole bind with an exception, leaving the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing, and the quoted
    // description names the field in that failure message; castView uses the same text if the cast
    // fails.
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_follow_count, "field 'mTvFollowCount'");
    target.mTvFollowCount = finder.castView(view, R.id.tv_follow_count, "field 'mTvFollowCount'");
    // The local view is reused: after castView stores it, the same instance gets the click
    // listener, which is why the description mentions both the field and onClick.
    view = finder.findRequiredView(source, R.id.rlt_follow, "field 'mRltFollow' and method 'onClick'");
    target.mRltFollow = finder.castView(view, R.id.rlt_follow, "field 'mRltFollow'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not start the follow screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners funnel into the one onClick, which tells the clicked view apart by
        // its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fan, "field 'mTvFan'");
    target.mTvFan = finder.castView(view, R.id.tv_fan, "field 'mTvFan'");
    view = finder.findRequiredView(source, R.id.tv_fan_count, "field 'mTvFanCount'");
    target.mTvFanCount = finder.castView(view, R.id.tv_fan_count, "field 'mTvFanCount'");
    view = finder.findRequiredView(source, R.id.rlt_fan, "field 'mRltFan' and method 'onClick'");
    target.mRltFan = finder.castView(view, R.id.rlt_fan, "field 'mRltFan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    // The description row is the third clickable view; its onClick toggles the description's
    // expand animation.
    view = finder.findRequiredView(source, R.id.llt_description, "field 'mLltDescription' and method 'onClick'");
    target.mLltDescription = finder.castView(view, R.id.llt_description, "field 'mLltDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.app_bar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.app_bar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.gv_subscriptions, "field 'mGvSubscriptions'");
    target.mGvSubscriptions = finder.castView(view, R.id.gv_subscriptions, "field 'mGvSubscriptions'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'mNestedScrollView'");
    // The CoordinatorLayout root is looked up like any other view, so the layout must give the
    // root this id.
    view = finder.findRequiredView(source, R.id.activity_my_home_page, "field 'mActivityMyHomePage'");
    target.mActivityMyHomePage = finder.castView(view, R.id.activity_my_home_page, "field 'mActivityMyHomePage'");
    view = finder.findRequiredView(source, R.id.tv_who_subscribe, "field 'mTvWhoSubscribe'");
    target.mTvWhoSubscribe = finder.castView(view, R.id.tv_who_subscribe, "field 'mTvWhoSubscribe'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  /**
   * Nulls every field set in bind, but leaves the click listeners attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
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
    target.mAppBar = null;
    target.mGvSubscriptions = null;
    target.mNestedScrollView = null;
    target.mActivityMyHomePage = null;
    target.mTvWhoSubscribe = null;
    target.mTvEmpty = null;
  }
}

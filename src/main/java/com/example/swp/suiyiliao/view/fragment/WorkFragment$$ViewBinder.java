/*
 * Connects WorkFragment's view fields to the widgets in its layout and releases them again. bind
 * looks up each widget by resource id through the supplied Finder, checks its type, and stores it
 * in the matching field of the target. It also wires the tv_work widget's taps to the target's
 * onClick(). unbind sets the same thirteen fields back to null, so bind must run before the fields
 * are read.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.UPMarqueeView;

/**
 * The bound on T lets the binder write straight into WorkFragment's fields, which therefore cannot
 * be private.
 */
public class WorkFragment$$ViewBinder<T extends com.example.swp.suiyiliao.view.fragment.WorkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, such as the fragment's inflated root view; the single
   * local view is reused for each lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent; castView then fails
    // the same way if the widget is not the expected class.
    view = (View) finder.findRequiredView(source, R.id.view_flipper, "field 'mViewFlipper'");
    target.mViewFlipper = (UPMarqueeView) finder.castView(view, R.id.view_flipper, "field 'mViewFlipper'");
    view = (View) finder.findRequiredView(source, R.id.llt_flipper, "field 'mLltFlipper'");
    target.mLltFlipper = (LinearLayout) finder.castView(view, R.id.llt_flipper, "field 'mLltFlipper'");
    view = (View) finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = (CircleImageView) finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvOrderCount'");
    target.mTvOrderCount = (TextView) finder.castView(view, R.id.tv_order_count, "field 'mTvOrderCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = (TextView) finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = (View) finder.findRequiredView(source, R.id.tv_ranking, "field 'mTvRanking'");
    target.mTvRanking = (TextView) finder.castView(view, R.id.tv_ranking, "field 'mTvRanking'");
    view = (View) finder.findRequiredView(source, R.id.llt_user_info, "field 'mLltUserInfo'");
    target.mLltUserInfo = (LinearLayout) finder.castView(view, R.id.llt_user_info, "field 'mLltUserInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_trading_count, "field 'mTvTradingCount'");
    target.mTvTradingCount = (TextView) finder.castView(view, R.id.tv_trading_count, "field 'mTvTradingCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_miss_count, "field 'mTvMissCount'");
    target.mTvMissCount = (TextView) finder.castView(view, R.id.tv_miss_count, "field 'mTvMissCount'");
    view = (View) finder.findRequiredView(source, R.id.rlt_info, "field 'mRltInfo'");
    target.mRltInfo = (RelativeLayout) finder.castView(view, R.id.rlt_info, "field 'mRltInfo'");
    // The description names both the field and the method because one widget backs both, so an
    // error message points at either.
    view = (View) finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork' and method 'onClick'");
    target.mTvWork = (TextView) finder.castView(view, R.id.tv_work, "field 'mTvWork'");
    // The debouncing listener ignores taps arriving in quick succession; the clicked view p0 is
    // unused because onClick() takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
    // mViewMask is declared as a plain View, so no cast step is needed.
    target.mViewMask = view;
  }

  /**
   * Clears every field that bind set, leaving the target with no widget references.
   */
  @Override public void unbind(T target) {
    target.mViewFlipper = null;
    target.mLltFlipper = null;
    target.mCivHeader = null;
    target.mTvName = null;
    target.mTvOrderCount = null;
    target.mTvScore = null;
    target.mTvRanking = null;
    target.mLltUserInfo = null;
    target.mTvTradingCount = null;
    target.mTvMissCount = null;
    target.mRltInfo = null;
    target.mTvWork = null;
    target.mViewMask = null;
  }
}

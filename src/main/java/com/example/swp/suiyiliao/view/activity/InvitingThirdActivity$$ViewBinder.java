/*
 * Binds the call-invitation screen's views into the target activity's fields. For each id it finds
 * the view through the given finder, casts it to the field's type and stores it. The back, hang-up
 * and contact views also get a debounced click handler that forwards to target.onClick. unbind
 * clears the same eleven fields that bind filled.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;

/**
 * Typed on T so the fields it assigns can be reached directly on the activity instance that is
 * passed in.
 */
public class InvitingThirdActivity$$ViewBinder<T extends InvitingThirdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, here the activity itself; every lookup is required, so
   * a missing id fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error ButterKnife raises when the id is not in
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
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
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    // Same pattern as the back view: the hang-up view is stored and also routed to onClick, where
    // its id selects the refusal branch.
    view = finder.findRequiredView(source, R.id.tv_hang, "field 'mTvHang' and method 'onClick'");
    target.mTvHang = finder.castView(view, R.id.tv_hang, "field 'mTvHang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    // The contact view's click reaches the accept branch of onClick, which starts the next call
    // screen.
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_inviting_third_activity, "field 'mRltInvitingThirdActivity'");
    target.mRltInvitingThirdActivity = finder.castView(view, R.id.rlt_inviting_third_activity, "field 'mRltInvitingThirdActivity'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mCivHeader = null;
    target.mTvNickname = null;
    target.mTvHang = null;
    target.mTvContact = null;
    target.mRltInvitingThirdActivity = null;
  }
}

/*
 * Binds ContactCompanyActivity's views. bind looks up ten required views in the source by resource
 * id and casts each into the matching target field. Clicks on the back icon and on tv_hang go
 * through a debouncing listener to target.onClick. unbind nulls the same ten fields so the
 * activity no longer holds the views.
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
 * T is bounded by the activity type so the binder can assign its package-visible fields directly.
 */
public class ContactCompanyActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.ContactCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout missing any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    // tv_hang shares the back icon's handler; the activity tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_hang, "field 'mTvHang' and method 'onClick'");
    target.mTvHang = finder.castView(view, R.id.tv_hang, "field 'mTvHang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_contact_company, "field 'mRltContactCompany'");
    target.mRltContactCompany = finder.castView(view, R.id.rlt_contact_company, "field 'mRltContactCompany'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
  }

  @Override 
  public void unbind(T target) {
    // Clears every field that bind set, so the activity drops its view references after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRight = null;
    target.mFltTitle = null;
    target.mLltTitle = null;
    target.mCivHeader = null;
    target.mTvHang = null;
    target.mRltContactCompany = null;
    target.mTvNickname = null;
  }
}

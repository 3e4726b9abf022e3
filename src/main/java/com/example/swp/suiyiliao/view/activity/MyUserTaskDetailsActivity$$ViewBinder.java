/*
 * Generated binder that connects the task-detail screen's layout views to its fields and routes
 * four clickable views to one handler. bind looks up each id in source through the finder, casts
 * the view to the field's type and stores it on target. The communicate, delete and pay rows and
 * the complete button each get a debouncing listener that calls target.onViewClicked with the
 * tapped view, so that method has to tell them apart by id. unbind sets the same twenty fields
 * back to null so the target stops holding the view tree, and bind must run before any of these
 * fields are read.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

/**
 * The type bound T lets one binder serve the activity or any subclass, since it touches only
 * fields and onViewClicked declared on the activity.
 */
public class MyUserTaskDetailsActivity$$ViewBinder<T extends MyUserTaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids makes binding
   * fail here instead of leaving a null field; the quoted text names the binding in that error.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.civ_picture, "field 'mCivPicture'");
    target.mCivPicture = finder.castView(view, R.id.civ_picture, "field 'mCivPicture'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'mTvContext'");
    target.mTvContext = finder.castView(view, R.id.tv_context, "field 'mTvContext'");
    view = finder.findRequiredView(source, R.id.ntg_gridview, "field 'mNtgGridview'");
    target.mNtgGridview = finder.castView(view, R.id.ntg_gridview, "field 'mNtgGridview'");
    // When a view carries both a field and a click, the description names both, so a failed lookup
    // reports every binding that needed the view.
    view = finder.findRequiredView(source, R.id.lly_communicate, "field 'mLlyCommunicate' and method 'onViewClicked'");
    target.mLlyCommunicate = finder.castView(view, R.id.lly_communicate, "field 'mLlyCommunicate'");
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so a
    // quick double tap on pay, delete or complete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider fields are declared as plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.viw_01, "field 'mViw01'");
    target.mViw01 = view;
    view = finder.findRequiredView(source, R.id.lly_delete, "field 'mLlyDelete' and method 'onViewClicked'");
    target.mLlyDelete = finder.castView(view, R.id.lly_delete, "field 'mLlyDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viw_02, "field 'mViw02'");
    target.mViw02 = view;
    view = finder.findRequiredView(source, R.id.lly_pay, "field 'mLlyPay' and method 'onViewClicked'");
    target.mLlyPay = finder.castView(view, R.id.lly_pay, "field 'mLlyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lly_all, "field 'mLlyAll'");
    target.mLlyAll = finder.castView(view, R.id.lly_all, "field 'mLlyAll'");
    view = finder.findRequiredView(source, R.id.tv_pubdate_time, "field 'mTvPubdateTime'");
    target.mTvPubdateTime = finder.castView(view, R.id.tv_pubdate_time, "field 'mTvPubdateTime'");
    view = finder.findRequiredView(source, R.id.btn_success, "field 'btnSuccess' and method 'onViewClicked'");
    target.btnSuccess = finder.castView(view, R.id.btn_success, "field 'btnSuccess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_success_word, "field 'tvSuccessWord'");
    target.tvSuccessWord = finder.castView(view, R.id.tv_success_word, "field 'tvSuccessWord'");
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.tv_status_icon, "field 'tvStatusIcon'");
    target.tvStatusIcon = finder.castView(view, R.id.tv_status_icon, "field 'tvStatusIcon'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Clears every field that bind filled, in the same order; after this the views must not be
   * reached through target until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvMoney = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mCivPicture = null;
    target.mTvTitle = null;
    target.mTvContext = null;
    target.mNtgGridview = null;
    target.mLlyCommunicate = null;
    target.mViw01 = null;
    target.mLlyDelete = null;
    target.mViw02 = null;
    target.mLlyPay = null;
    target.mLlyAll = null;
    target.mTvPubdateTime = null;
    target.btnSuccess = null;
    target.tvSuccessWord = null;
    target.tvLanguage = null;
    target.tvStatusIcon = null;
    target.tvStatus = null;
  }
}

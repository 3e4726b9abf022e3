/*
 * Connects LabelActivity's view fields and click handling to its inflated layout. bind looks up
 * each layout id on the given source, casts the view to the field's type and stores it on the
 * target, and unbind clears the same twelve fields. Three views also get click listeners: the
 * industry row, the cancel text and the commit text. All three forward to target.onClick, which
 * tells them apart by view id. bind must run before the activity touches any of these fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class LabelActivity$$ViewBinder<T extends LabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is absent from the
    // source. A layout missing any of these views therefore breaks binding outright instead of
    // leaving a null field behind.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.cb_life_language, "field 'mCbLifeLanguage'");
    target.mCbLifeLanguage = finder.castView(view, R.id.cb_life_language, "field 'mCbLifeLanguage'");
    view = finder.findRequiredView(source, R.id.cb_commerce_language, "field 'mCbCommerceLanguage'");
    target.mCbCommerceLanguage = finder.castView(view, R.id.cb_commerce_language, "field 'mCbCommerceLanguage'");
    view = finder.findRequiredView(source, R.id.cb_industry_language, "field 'mCbIndustryLanguage'");
    target.mCbIndustryLanguage = finder.castView(view, R.id.cb_industry_language, "field 'mCbIndustryLanguage'");
    view = finder.findRequiredView(source, R.id.tv_good_label, "field 'mTvGoodLabel'");
    target.mTvGoodLabel = finder.castView(view, R.id.tv_good_label, "field 'mTvGoodLabel'");
    view = finder.findRequiredView(source, R.id.rlt_industry, "field 'mRltIndustry' and method 'onClick'");
    target.mRltIndustry = finder.castView(view, R.id.rlt_industry, "field 'mRltIndustry'");
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_label, "field 'mLvLabel'");
    target.mLvLabel = finder.castView(view, R.id.lv_label, "field 'mLvLabel'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt, "field 'mLlt'");
    target.mLlt = finder.castView(view, R.id.llt, "field 'mLlt'");
    view = finder.findRequiredView(source, R.id.activity_label, "field 'mActivityLabel'");
    target.mActivityLabel = finder.castView(view, R.id.activity_label, "field 'mActivityLabel'");
    view = finder.findRequiredView(source, R.id.llt_language, "field 'mLltLanguage'");
    target.mLltLanguage = finder.castView(view, R.id.llt_language, "field 'mLltLanguage'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so the activity stops referencing its views;
    // reading any of them after unbind yields null.
    target.mTitleBar = null;
    target.mCbLifeLanguage = null;
    target.mCbCommerceLanguage = null;
    target.mCbIndustryLanguage = null;
    target.mTvGoodLabel = null;
    target.mRltIndustry = null;
    target.mLvLabel = null;
    target.mTvCancel = null;
    target.mBtnCommit = null;
    target.mLlt = null;
    target.mActivityLabel = null;
    target.mLltLanguage = null;
  }
}

package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.customview.CircleImageView;

public class TranslateOrderActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.TranslateOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_header, "field 'mCivHeader'");
    target.mCivHeader = (CircleImageView) finder.castView(view, R.id.civ_header, "field 'mCivHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_hang, "field 'mTvHang' and method 'onClick'");
    target.mTvHang = (TextView) finder.castView(view, R.id.tv_hang, "field 'mTvHang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
    target.mTvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_translate_order, "field 'mActivityTranslateOrder'");
    target.mActivityTranslateOrder = (RelativeLayout) finder.castView(view, R.id.activity_translate_order, "field 'mActivityTranslateOrder'");
    view = finder.findRequiredView(source, R.id.tv_translation_content, "field 'mTvTranslationContent'");
    target.mTvTranslationContent = (TextView) finder.castView(view, R.id.tv_translation_content, "field 'mTvTranslationContent'");
  }

  @Override
  public void unbind(T target) {
    target.mCivHeader = null;
    target.mTvNickname = null;
    target.mTvHang = null;
    target.mTvContact = null;
    target.mActivityTranslateOrder = null;
    target.mTvTranslationContent = null;
  }
}

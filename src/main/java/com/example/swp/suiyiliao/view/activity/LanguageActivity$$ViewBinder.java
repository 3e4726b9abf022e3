package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class LanguageActivity$$ViewBinder<T extends LanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_language, "field 'mLvLanguage'");
    target.mLvLanguage = finder.castView(view, R.id.lv_language, "field 'mLvLanguage'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mLvLanguage = null;
  }
}

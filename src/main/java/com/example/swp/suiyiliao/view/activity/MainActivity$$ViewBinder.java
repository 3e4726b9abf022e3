package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    target.mMainContainer = finder.castView(view, R.id.main_container, "field 'mMainContainer'");
    view = finder.findRequiredView(source, R.id.mainTabBar, "field 'mMainTabBar'");
    target.mMainTabBar = finder.castView(view, R.id.mainTabBar, "field 'mMainTabBar'");
    view = finder.findRequiredView(source, R.id.tv_work, "field 'mTvWork'");
    target.mTvWork = finder.castView(view, R.id.tv_work, "field 'mTvWork'");
    view = finder.findRequiredView(source, R.id.lly_work, "field 'mLlyWork'");
    target.mLlyWork = finder.castView(view, R.id.lly_work, "field 'mLlyWork'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
  }

  @Override public void unbind(T target) {
    target.mMainContainer = null;
    target.mMainTabBar = null;
    target.mTvWork = null;
    target.mLlyWork = null;
    target.mTvMessage = null;
  }
}

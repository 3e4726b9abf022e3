/*
 * Binds the activity's title bar and task list fields to the views with ids title_bar and lv_task
 * in bind, failing through findRequiredView if either is absent, and clears both again in unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.widget.TitleBar;

public class MyUserTaskActivity$$ViewBinder<T extends MyUserTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_task, "field 'mLvTask'");
    target.mLvTask = finder.castView(view, R.id.lv_task, "field 'mLvTask'");
  }

  @Override
  public void unbind(T target) {
    // Both fields are nulled so the activity stops holding the views.
    target.mTitleBar = null;
    target.mLvTask = null;
  }
}

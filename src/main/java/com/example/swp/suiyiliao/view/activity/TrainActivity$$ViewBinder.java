/*
 * Looks up the title bar and the train list by id in the source and assigns them to
 * TrainActivity's fields; unbind clears both.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class TrainActivity$$ViewBinder<T extends TrainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails with a message naming the field, and castView
   * turns the found view into that field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_train, "field 'lvTrain'");
    target.lvTrain = finder.castView(view, R.id.lv_train, "field 'lvTrain'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.lvTrain = null;
  }
}

/*
 * Binds the title bar and the two text views of the help-detail screen by id into the activity,
 * and nulls all three in unbind.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // tv_title is a text view separate from the title bar; it shows the entry's own title.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}

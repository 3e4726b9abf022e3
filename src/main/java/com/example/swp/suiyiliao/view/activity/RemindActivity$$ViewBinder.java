/*
 * Binds RemindActivity's title bar, list and empty-state label from its layout and clears them
 * again. bind looks up each id through findRequiredView, which throws if a view is missing, and
 * casts it into the target field. unbind nulls the same three fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class RemindActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.RemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.lv_remind, "field 'lvRemind'");
    target.lvRemind = finder.castView(view, R.id.lv_remind, "field 'lvRemind'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Releases the three view references set in bind so the activity no longer holds them.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.lvRemind = null;
    target.tvEmpty = null;
  }
}

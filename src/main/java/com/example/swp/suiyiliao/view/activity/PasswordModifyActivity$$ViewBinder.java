/*
 * Connects PasswordModifyActivity to its layout. bind looks up five views by id and stores each in
 * the activity's matching field, and it makes clicks on the show/hide icon and the commit button
 * call onViewClicked. unbind sets those fields back to null. Each lookup goes through
 * findRequiredView, so a layout that lacks any of these ids fails at bind time with the quoted
 * field description.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.ClearEditText;
import com.yilinrun.library.widget.TitleBar;

public class PasswordModifyActivity$$ViewBinder<T extends PasswordModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'mTvPassword'");
    target.mTvPassword = finder.castView(view, R.id.tv_password, "field 'mTvPassword'");
    view = finder.findRequiredView(source, R.id.cet_password, "field 'mCetPassword'");
    target.mCetPassword = finder.castView(view, R.id.cet_password, "field 'mCetPassword'");
    view = finder.findRequiredView(source, R.id.iv_display_hide, "field 'mIvDisplayHide' and method 'onViewClicked'");
    target.mIvDisplayHide = finder.castView(view, R.id.iv_display_hide, "field 'mIvDisplayHide'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs, so a
    // quick double tap reaches onViewClicked only once. The listener is set on view before view is
    // reassigned to the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.mTvPassword = null;
    target.mCetPassword = null;
    target.mIvDisplayHide = null;
    target.mBtnCommit = null;
  }
}

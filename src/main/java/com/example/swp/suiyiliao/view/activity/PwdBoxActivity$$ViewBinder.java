/*
 * Binds PwdBoxActivity's outer layout and its password entry view. The outer layout also gets a
 * debounced click listener that calls onViewClicked, while the password view is only stored.
 * unbind clears both fields, and a layout missing either id makes bind fail with the quoted field
 * description.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.PasswordView;

public class PwdBoxActivity$$ViewBinder<T extends PwdBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lly_out, "field 'llyOut' and method 'onViewClicked'");
    target.llyOut = finder.castView(view, R.id.lly_out, "field 'llyOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwv_view, "field 'pwvView'");
    target.pwvView = finder.castView(view, R.id.pwv_view, "field 'pwvView'");
  }

  @Override public void unbind(T target) {
    target.llyOut = null;
    target.pwvView = null;
  }
}

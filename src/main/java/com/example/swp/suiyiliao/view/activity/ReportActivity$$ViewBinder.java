/*
 * Wires ReportActivity's views and its report-button click. bind looks up each id in source, casts
 * the view to the field's type and stores it on the target, and unbind clears the same five
 * fields. The description strings appear only in the error raised when a required view is missing
 * or has the wrong type.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_report, "field 'etReport'");
    target.etReport = (EditText) finder.castView(view, R.id.et_report, "field 'etReport'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = (Button) finder.castView(view, R.id.btn_report, "field 'btnReport'");
    // Clicks are debounced, so a rapid second tap is dropped. The clicked view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_report, "field 'viewReport'");
    // Stored as a plain View, so no cast is needed.
    target.viewReport = view;
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.etReport = null;
    target.tvNumber = null;
    target.btnReport = null;
    target.viewReport = null;
  }
}

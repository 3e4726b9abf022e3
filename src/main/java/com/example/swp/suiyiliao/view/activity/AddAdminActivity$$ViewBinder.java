/*
 * Used by ButterKnife to wire AddAdminActivity. bind finds each view by id in the source, casts it
 * to the field's type and assigns it, and routes clicks on btn_sure and iv_delete to
 * onViewClicked. unbind clears the same six fields. findRequiredView throws when a view is absent,
 * so the layout must contain every id listed here.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class AddAdminActivity$$ViewBinder<T extends AddAdminActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.llt_shearch, "field 'lltShearch'");
    target.lltShearch = finder.castView(view, R.id.llt_shearch, "field 'lltShearch'");
    view = finder.findRequiredView(source, R.id.smlv_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.smlv_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views; the click listeners already
   * set stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.etSearch = null;
    target.lltShearch = null;
    target.mListView = null;
    target.btnSure = null;
    target.ivDelete = null;
  }
}

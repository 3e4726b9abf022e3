/*
 * Connects SetAdminActivity's title bar, swipe-menu list, add-admin button and manager-count label
 * to their layout views. Only the button gets a click listener, which forwards to
 * onViewClicked(View). unbind nulls all four fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.swipemenulistview.SwipeMenuListView;
import com.yilinrun.library.widget.TitleBar;

public class SetAdminActivity$$ViewBinder<T extends SetAdminActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // The view is cast to the library's SwipeMenuListView, so the layout view with this id
        // must be of that type or binding fails.
        view = finder.findRequiredView(source, R.id.smlv_listview, "field 'smlvListview'");
        target.smlvListview = finder.castView(view, R.id.smlv_listview, "field 'smlvListview'");
        // The description names both the field and the handler, so a missing button id reports
        // that both needed it.
        view = finder.findRequiredView(source, R.id.btn_add_admin, "field 'btnAddAdmin' and method 'onViewClicked'");
        target.btnAddAdmin = finder.castView(view, R.id.btn_add_admin, "field 'btnAddAdmin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manager_number, "field 'tvManagerNumber'");
        target.tvManagerNumber = finder.castView(view, R.id.tv_manager_number, "field 'tvManagerNumber'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so later callbacks that touch views would meet null.
        target.mTitleBar = null;
        target.smlvListview = null;
        target.btnAddAdmin = null;
        target.tvManagerNumber = null;
    }
}

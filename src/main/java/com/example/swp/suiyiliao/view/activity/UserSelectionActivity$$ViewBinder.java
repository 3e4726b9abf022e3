/*
 * Binds UserSelectionActivity's title bar and five layout containers. Four of the containers get a
 * debounced click listener that forwards the clicked view to the activity's onViewClicked(View).
 * lltEnterprise is bound without a listener; the activity only changes its visibility. unbind
 * nulls all six fields.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.swp.suiyiliao.R;
import com.yilinrun.library.widget.TitleBar;

public class UserSelectionActivity$$ViewBinder<T extends com.example.swp.suiyiliao.view.activity.UserSelectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // The quoted field and method names appear only in error messages. A missing or wrongly
        // typed view throws before any listener is set.
        view = finder.findRequiredView(source, R.id.llt_user_user, "field 'lltUserUser' and method 'onViewClicked'");
        target.lltUserUser = finder.castView(view, R.id.llt_user_user, "field 'lltUserUser'");
        // Each of the four listeners passes p0, the tapped container, so onViewClicked can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_trans_user, "field 'lltTransUser' and method 'onViewClicked'");
        target.lltTransUser = finder.castView(view, R.id.llt_trans_user, "field 'lltTransUser'");
        // This listener and the next two are identical; they differ only in the view they are
        // attached to.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_user_enterprise, "field 'lltUserEnterprise' and method 'onViewClicked'");
        target.lltUserEnterprise = finder.castView(view, R.id.llt_user_enterprise, "field 'lltUserEnterprise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llt_trans_enterprise, "field 'lltTransEnterprise' and method 'onViewClicked'");
        target.lltTransEnterprise = finder.castView(view, R.id.llt_trans_enterprise, "field 'lltTransEnterprise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // No listener is attached here, so taps on this container do nothing unless the views
        // inside it handle them.
        view = finder.findRequiredView(source, R.id.llt_enterprise, "field 'lltEnterprise'");
        target.lltEnterprise = finder.castView(view, R.id.llt_enterprise, "field 'lltEnterprise'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields does not remove the four listeners from their views.
        target.mTitleBar = null;
        target.lltUserUser = null;
        target.lltTransUser = null;
        target.lltUserEnterprise = null;
        target.lltTransEnterprise = null;
        target.lltEnterprise = null;
    }
}

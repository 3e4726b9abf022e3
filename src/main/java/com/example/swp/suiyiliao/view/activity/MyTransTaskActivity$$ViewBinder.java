/*
 * Looks up the title bar and the pull-to-refresh task list in the source view by id, casts them
 * and assigns them to the activity's fields; unbind clears both. findRequiredView throws if either
 * id is missing from the layout.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.widget.TitleBar;

public class MyTransTaskActivity$$ViewBinder<T extends MyTransTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.ptlv_trans_task, "field 'mLvTask'");
        target.mLvTask = finder.castView(view, R.id.ptlv_trans_task, "field 'mLvTask'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null releases the activity's references to the views after
        // unbinding.
        target.mTitleBar = null;
        target.mLvTask = null;
    }
}

/*
 * Shows a paged, pull-to-refresh list of tasks, and lets the current user open the detail screen
 * of tasks they published. initData attaches a TaskPresenter to this fragment as its ITaskView and
 * starts the first query after 300 ms. Answers come back through queryTaskSuccess or onFailure,
 * and the getters supply the page index, a page size of 10 and empty filters. The index field is
 * shared paging state: pull-down and the local pay-success broadcast reset it to 0, pull-up
 * advances it, and a failure steps it back. A detail screen that returns RESULT_OK removes the
 * task that was opened.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.UserTaskAdapter;
import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.BaseFragment;
import com.example.swp.suiyiliao.iviews.ITaskView;
import com.example.swp.suiyiliao.presenter.TaskPresenter;
import com.example.swp.suiyiliao.utils.AppUMS;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.view.activity.MissionActivity;
import com.example.swp.suiyiliao.view.activity.TaskDetailsActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 指派任务
 */
public class UserTaskFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, ITaskView {

    @Bind(R.id.ptlv_user_task)
    PullToRefreshListView mListView;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.flt_title)
    FrameLayout mFltTitle;

    /**
     * Zero-based page number of the next query. 0 means the result replaces the rows; higher
     * values append to them.
     */
    private int index;
    private TaskPresenter mPresenter;
    /**
     * Index into taskBarBeen of the task last opened in the detail screen. It is used to remove
     * that task when the screen returns RESULT_OK.
     */
    private int currentPosition;
    /**
     * Id of the logged-in user, read from preferences in initData, or an empty string if none is
     * stored. It is compared with each task's publisher id.
     */
    private String userId;
    /**
     * Rows handed to userTaskAdapter; every change to this list is followed by
     * notifyDataSetChanged.
     */
    private List<TaskBarBean.DataBean.TasksListBean> taskBarBeen;
    private UserTaskAdapter userTaskAdapter;
    private EmptyLayout mEmptyLayout;
    /**
     * Receiver for the local pay-success broadcast. It is registered in initData and unregistered
     * in onDestroyView.
     */
    private PaySuccessReceiver paySuccessReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_user_task);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        mTvTitle.setText(getString(R.string.tab_task_bar));
        mIvBack.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.send_tasks));
    }

    @Override
    protected void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens MissionActivity only when AppUMS.isCompleteInfo returns 10; any
                // other value leaves the handler doing nothing.
                if(AppUMS.isCompleteInfo(getActivity()) == 10) {
                    Intent mIntent = new Intent(getActivity(), MissionActivity.class);
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new TaskPresenter(getActivity());
        mPresenter.attachView(this);
        taskBarBeen = new ArrayList<>();
        //注册接收交易成功的广播
        registerBroadCast();
        userTaskAdapter = new UserTaskAdapter(getActivity(),
                taskBarBeen, R.layout.item_user_task);
        mListView.setAdapter(userTaskAdapter);
        userId = SharedPreferencesHelper.getPrefString(getActivity(), "userID", "");
        // BOTH enables two gestures: pull-down goes to onPullDownToRefresh (page 0) and pull-up
        // goes to onPullUpToRefresh (next page).
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);

        // The empty message is shown at once. queryTaskSuccess and onFailure show it again
        // whenever the list ends with no rows.
        mEmptyLayout = new EmptyLayout(getActivity(), mListView.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.no_task_has_been_released_yet));
        mEmptyLayout.showEmpty();

        // The first load runs 300 ms later. By then onDestroyView may have unbound the views and
        // set mListView to null, and in that case the runnable returns without querying.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListView == null) {
                    return;
                }
                index = 0;
                // Showing the indicator here lets the isRefreshing check in queryTaskSuccess or
                // onFailure end it when the answer arrives.
                mListView.setRefreshing();
                mPresenter.queryTask();
            }
        }, 300);
    }

    /**
     * 注册接收交易成功的广播
     */
    private void registerBroadCast() {
        // A failed registration is printed and swallowed, so initData still goes on to load the
        // list. The fragment then gets no pay-success reloads.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.syl.payment.pay.success.order");
            paySuccessReceiver = new PaySuccessReceiver();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(paySuccessReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry this
     * code.
     */
    private final static int TASK_DELETE = 100;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in the delayed load
        // and the result callbacks depend on.
        ButterKnife.unbind(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(paySuccessReceiver);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts at page 0, so queryTaskSuccess clears the rows before it adds new
        // ones.
        index = 0;
        mPresenter.queryTask();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pull-up asks for the next page. For example, after pages 0 and 1 are shown, index
        // becomes 2 and the result is appended. onFailure undoes this step.
        index++;
        mPresenter.queryTask();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view's positions run one ahead of taskBarBeen, so position 1 is taskBarBeen[0].
        // Only tasks whose publisher id, as a string, equals userId open the detail screen; taps
        // on other rows are ignored.
        if (String.valueOf(taskBarBeen.get(position - 1).getPubId()).equals(userId)) {
            currentPosition = position - 1;
            Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
            intent.putExtra("tId", String.valueOf(taskBarBeen.get(position - 1).getTId()));
            startActivityForResult(intent, TASK_DELETE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, a cancelled detail screen included, leaves the rows as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TASK_DELETE:
                    // currentPosition points into the rows as they were when onItemClick stored
                    // it.
                    taskBarBeen.remove(currentPosition);
                    userTaskAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public String getIndex() {
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size is fixed at 10 rows.
        return String.valueOf(10);
    }

    @Override
    public String getKeyWords() {
        // This getter and the price-sort and language getters all return empty strings, so no
        // filter values are supplied for this list.
        return "";
    }

    @Override
    public String getPriceSort() {
        return "";
    }

    @Override
    public String getFromLangId() {
        return "";
    }

    @Override
    public String getToLangId() {
        return "";
    }

    @Override
    public void queryTaskSuccess(TaskBarBean result) {

        // The indicator is stopped before the result code is checked, so an error answer does not
        // leave it spinning.
        if (mListView != null && mListView.isRefreshing()) {
            mListView.onRefreshComplete();
        }
        // Code 0 means success. Page 0 replaces the rows and later pages append: index 0 with 10
        // tasks gives 10 rows, then index 1 with 4 more gives 14.
        if (result.getCode() == 0) {
            if (index == 0) {
                taskBarBeen.clear();
            }
            taskBarBeen.addAll(result.getData().getTasksList());
            userTaskAdapter.notifyDataSetChanged();
        } else {
            // On a non-zero code the server text is shown, and the rows and index stay as they
            // were.
            SVProgressHUD.showErrorWithStatus(getActivity(), result.getText());
        }

        if (taskBarBeen.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Steps the page back so the next pull-up asks for the same page again. For example, a
        // failed index 3 becomes 2, and the next pull-up requests 3 again. Page 0 stays at 0.
        if (index > 0) {
            index--;
        }
        // UI updates are skipped while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            if (mListView != null && mListView.isRefreshing()) {
                mListView.onRefreshComplete();
            }
            if (taskBarBeen.size() < 1) {
                mEmptyLayout.showEmpty();
            }
            NetWorkLinstener.noWorkOrlangTime(getActivity());
        }
    }

    @Override
    public void queryCurrentTaskSuccess(CurrentTasksBean result) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {

    }

    @Override
    public void receiveTaskSuccess(ResultBean result) {

    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getMyTaskId() {
        return null;
    }

    /**
     * 接收交易成功广播
     */
    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收到支付成功的广播后，重新查询任务列表
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                // A completed payment reloads from page 0, so queryTaskSuccess replaces the rows
                // instead of appending. No refresh indicator is shown for this reload.
                index = 0;
                mPresenter.queryTask();
            }
        }
    }
}

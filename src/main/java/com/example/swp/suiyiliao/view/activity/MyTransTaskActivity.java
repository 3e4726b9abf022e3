/*
 * Shows a paged, pull-to-refresh list of translation tasks. At start it uses the stored userType
 * to pick one of two data lists and adapters, and each is filled by its own presenter call.
 * Pulling down reloads page 0 and pulling up asks for the next page of 10. The presenter reads the
 * paging values and ids back through the getters and reports through the success callbacks, which
 * clear the list on page 0 and append otherwise. Row buttons open a chat with the publisher or
 * confirm completion, row taps open a details screen, and currentPosition records which row later
 * callbacks update.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.MyTransAdminAdapter;
import com.example.swp.suiyiliao.adapter.MyTransTaskAdapter;
import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TransBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imother.session.SessionHelper;
import com.example.swp.suiyiliao.iviews.IMyTaskView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyTransTaskActivity extends BaseAppCompatActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener, IMyTaskView, MyTransTaskAdapter.OnItemClickListener, MyTransAdminAdapter.OnItemClickListener {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.ptlv_trans_task)
    PullToRefreshListView mLvTask;
    private EmptyLayout mEmptyLayout;
    private MyTaskPresenter mPresenter;
    private String userId;
    /**
     * Zero-based page number sent to the presenter; 0 means a fresh load that replaces the list,
     * and higher values append to it.
     */
    private int index;
    /**
     * Row that the details, finish-confirmation and resume paths act on; it is set by startDetails
     * and by the confirm dialog's ok().
     */
    private int currentPosition;
    private MyTransTaskAdapter mUserTransAdapter;
    private MyTransAdminAdapter mTransAdminAdapter;
    /**
     * True when the stored userType is "2"; then the mUserTrans list and adapter are used,
     * otherwise the mTransAdmin pair. Only one pair is ever created.
     */
    private boolean isUserOrAdmin;
    private List<TransBean.DataBean.TransTasksListBean> mUserTransData;
    private List<EnterpriseBean.DataBean.TransAdminTasksListBean> mTransAdminData;
    /**
     * Static flag read and cleared in onResume; when it is true, the row at currentPosition gets
     * status "3".
     */
    public static Boolean taskFinish = false;//完成信息通知是否确定(是否点击)

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_trans_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.my_home_tase_card));
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        // A missing userType yields an empty string, so the flag is false and the second branch is
        // taken.
        isUserOrAdmin = SharedPreferencesHelper.getPrefString(this, "userType", "").equals("2");
        mLvTask.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTask.setOnRefreshListener(this);
        mLvTask.setOnItemClickListener(this);
        // The empty-state view wraps the inner ListView. It is shown up front and again whenever a
        // load leaves the list empty.
        mEmptyLayout = new EmptyLayout(this, mLvTask.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_receive_task));
        mEmptyLayout.showEmpty();

        // The lists and adapters exist only after this task runs 300 ms later, so the success
        // callbacks and click handlers rely on it having run first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                index = 0;
                if (isUserOrAdmin) {
                    mUserTransData = new ArrayList<>();
                    mUserTransAdapter = new MyTransTaskAdapter(MyTransTaskActivity.this, mUserTransData, R.layout.item_trans_task);
                    mLvTask.setAdapter(mUserTransAdapter);
                    mUserTransAdapter.setListener(MyTransTaskActivity.this);
                    mPresenter.myTransTasks();
                } else {
                    mTransAdminData = new ArrayList<>();
                    mTransAdminAdapter = new MyTransAdminAdapter(MyTransTaskActivity.this, mTransAdminData, R.layout.item_trans_task);
                    mLvTask.setAdapter(mTransAdminAdapter);
                    mTransAdminAdapter.setListener(MyTransTaskActivity.this);
                    mPresenter.myEnterpriseTasks();
                }
                // Puts the list into the refreshing state, so the first response's
                // onRefreshComplete call ends it.
                mLvTask.setRefreshing();
            }
        }, 300);
    }

    @Override
    public String getMyPubId() {
        return null;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getIndex() {
        // Page 2, for example, is sent as the string "2".
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size is fixed at 10 rows.
        return String.valueOf(10);
    }

    @Override
    public String getMyTaskId() {
        // Reads the task id of the row at currentPosition from whichever list is active, so
        // currentPosition must be set before the presenter asks for it.
        String taskId = "";
        if (isUserOrAdmin) {
            taskId = String.valueOf(mUserTransData.get(currentPosition).getTId());
        } else {
            taskId = String.valueOf(mTransAdminData.get(currentPosition).getTId());
        }
        return taskId;
    }

    @Override
    public void myTaskSuccess(MyTaskBean result) {

    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    @Override
    public void myTransTaskSuccess(TransBean result) {
        // Responses that arrive once the activity is finishing are ignored.
        if (!isFinishing()) {
            if (mLvTask != null) {
                if (mLvTask.isRefreshing()) {
                    mLvTask.onRefreshComplete();
                }
            }
            if (result.getCode() == 0) {
                // A page 0 response replaces the list; later pages are appended to it.
                if (index == 0) {
                    mUserTransData.clear();
                }
                TransBean.DataBean data = result.getData();
                List<TransBean.DataBean.TransTasksListBean> transTasksList = data.getTransTasksList();
                mUserTransData.addAll(transTasksList);
                mUserTransAdapter.notifyDataSetChanged();
            } else {
                // On an error code the step made by onPullUpToRefresh is undone. For example,
                // index 3 goes back to 2, so the next pull-up asks for page 3 again; page 0 is
                // left as is.
                if (index > 0) {
                    index--;
                }
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
            // Also reached after an error, so the empty view appears when nothing has loaded.
            if (mUserTransData.size() < 1) {
                mEmptyLayout.showEmpty();
            }
        }
    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {
        if (!isFinishing()) {
            if (mLvTask != null) {
                if (mLvTask.isRefreshing()) {
                    mLvTask.onRefreshComplete();
                }
            }
            // Same paging rules as myTransTaskSuccess, applied to the other list and adapter.
            if (result.getCode() == 0) {
                if (index == 0) {
                    mTransAdminData.clear();
                }
                EnterpriseBean.DataBean data = result.getData();
                List<EnterpriseBean.DataBean.TransAdminTasksListBean> transAdminTasksList = data.getTransAdminTasksList();
                mTransAdminData.addAll(transAdminTasksList);
                mTransAdminAdapter.notifyDataSetChanged();
            } else {
                if (index > 0) {
                    index--;
                }
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
            if (mTransAdminData.size() < 1) {
                mEmptyLayout.showEmpty();
            }
        }
    }


    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
    }

    /**
     * 联系发布者
     * @param view     被点击的View
     * @param position Item的位置
     */
    @Override
    public void onSayItemClick(View view, int position) {
        if (isUserOrAdmin) {
            // Opens a one-to-one chat with the publisher account of the row the adapter reports.
            SessionHelper.startP2PSession(this, mUserTransData.get(position).getPubAccid());
        } else {
            SessionHelper.startP2PSession(this, mTransAdminData.get(position).getPubAccid());
        }
    }

    @Override
    public void deleteTaskSuccess(ResultBean result) {

    }

    @Override
    public void completeTaskSuccess(ResultBean result) {

    }

    /**
     * 任务确定完成
     * @param view     被点击的View
     * @param position Item的位置
     */
    @Override
    public void onSuccessItemClick(View view, final int position) {
        final MyDialog myDialog = new MyDialog(this);
        myDialog.setMessage(getString(R.string.is_finish_notify_confirm));
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                // Stored before the request so that getMyTaskId and onTransFinTaskSuccess work on
                // this row.
                currentPosition = position;
                mPresenter.transFinTask();
                // The masked progress HUD stays up until onTransFinTaskSuccess dismisses it on
                // success or shows an error in its place.
                SVProgressHUD.showWithMaskType(MyTransTaskActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                myDialog.dialog.dismiss();
            }
        });
        myDialog.dialog.show();
    }

    @Override
    public void onBlankClick(int position) {
        startDetails(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shifts by one to skip the header row the pull-to-refresh list places before the data
        // rows.
        startDetails(position - 1);
    }

    private void startDetails(int position) {
        // Remembered so that onResume can update this row if the static flag is set when this
        // screen comes back.
        currentPosition = position;
        Intent intent = new Intent(this, MyTransTaskDetailsActivity.class);
        if (isUserOrAdmin) {
            intent.putExtra("taskId", String.valueOf(mUserTransData.get(position).getTId()));
        } else {
            intent.putExtra("taskId", String.valueOf(mTransAdminData.get(position).getTId()));
        }
        startActivity(intent);
    }

    /**
     * 确定完成任务
     * @param result
     */
    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                ToastUtils.showShort(this, result.getText());
                if (isUserOrAdmin) {
                    // Marks the confirmed row locally with status "3" instead of reloading the
                    // list.
                    mUserTransData.get(currentPosition).setStatus("3");
                    mUserTransAdapter.notifyDataSetChanged();
                } else {
                    mTransAdminData.get(currentPosition).setStatus("3");
                    mTransAdminAdapter.notifyDataSetChanged();
                }
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mTitleBar and mLvTask through the generated ViewBinder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 0 makes the response clear the list before adding rows.
        index = 0;
        if (isUserOrAdmin) {
            mPresenter.myTransTasks();
        } else {
            mPresenter.myEnterpriseTasks();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page. The page number is stepped back if the request fails.
        index++;
        if (isUserOrAdmin) {
            mPresenter.myTransTasks();
        } else {
            mPresenter.myEnterpriseTasks();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (taskFinish) {
            // Clearing the flag right away means each time it is set, the row is updated only
            // once.
            taskFinish = false;
            if (isUserOrAdmin) {
                mUserTransData.get(currentPosition).setStatus("3");
                mUserTransAdapter.notifyDataSetChanged();
            } else {
                mTransAdminData.get(currentPosition).setStatus("3");
                mTransAdminAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if (!isFinishing()) {
            if (mLvTask != null) {
                if (mLvTask.isRefreshing()) {
                    mLvTask.onRefreshComplete();
                    // The page step is undone only while a refresh is in progress, which covers
                    // pull-ups because they leave the list refreshing.
                    if (index > 0) {
                        index--;
                    }
                }
            }
            // Checks whichever list is active, so the empty view appears only when no rows remain.
            if (isUserOrAdmin) {
                if (mUserTransData.isEmpty()) {
                    mEmptyLayout.showEmpty();
                }
            } else {
                if (mTransAdminData.isEmpty()) {
                    mEmptyLayout.showEmpty();
                }
            }
            L.e("failedMessage=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

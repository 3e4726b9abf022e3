/*
 * Shows the current account's received tasks in a pull-to-refresh list, loaded ten per page
 * through MyTaskPresenter, which reads its request values from this view's getters and answers
 * through the success and failure callbacks. The stored userType picks one of two modes: when it
 * equals "1" the MyTaskAdapter list and myTask request are used, otherwise the MyAdminTaskAdapter
 * list and myAdminTasks request, and each list operation branches on that flag. The index field is
 * the page number shared by the pull handlers and the callbacks. currentPosition records the last
 * row acted on, so delete results, details results and the payment broadcast all update that row.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.MyAdminTaskAdapter;
import com.example.swp.suiyiliao.adapter.MyTaskAdapter;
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
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quadaren.emptylayout.EmptyLayout;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的接收任务界面，（包括用户和管理员差不多）
 */
public class MyUserTaskActivity extends BaseAppCompatActivity implements IMyTaskView,
        PullToRefreshBase.OnRefreshListener2, MyTaskAdapter.OnItemClickListener,
        AdapterView.OnItemClickListener, MyAdminTaskAdapter.OnItemClickListener {
    @Bind(R.id.title_bar) TitleBar mTitleBar;
    @Bind(R.id.lv_task) PullToRefreshListView mLvTask;

    private MyDialog myDialog;
    /**
     * True when the stored userType is "1"; it selects the user list, adapter and request,
     * otherwise the admin ones.
     */
    private boolean isUserOrAdmin;
    private MyTaskAdapter mUserAdapter;
    private MyAdminTaskAdapter mAdminAdapter;
    private MyTaskPresenter mPresenter;
    /**
     * Zero-based page number sent by getIndex; reset to 0 on pull-down, raised on pull-up, stepped
     * back after a failed request.
     */
    private int index;
    /**
     * Task id the presenter reads through getMyTaskId; it is set just before deleteTask is called.
     */
    private int myTaskId;
    private EmptyLayout mEmptyLayout;
    private String userId;
    /**
     * Only one of these two lists is created, matching isUserOrAdmin; the other stays null.
     */
    private List<MyTaskBean.DataBean.MyTasksListBean> mUserData;
    private List<AdminTaskBean.DataBean.AdminTasksListBean> mAdminData;
    /**
     * Row index of the last delete, pay or details action; deleteTaskSuccess, onActivityResult and
     * PaySuccessReceiver change the row at this index.
     */
    private int currentPosition;
    /**
     * Request code for the details screen, whose result decides whether the row is removed or the
     * list reloaded.
     */
    private static final int TASK_DELETE = 102;
    private PaySuccessReceiver paySuccessReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_taskbar;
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
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        // The same stored id answers both getUserId_2 and getMyPubId; it is an empty string when
        // none is stored.
        userId = SharedPreferencesHelper.getPrefString(this,"userID","");
        isUserOrAdmin = SharedPreferencesHelper.getPrefString(this, "userType", "").equals("1");
        // BOTH enables pull-down, handled by onPullDownToRefresh, and pull-up, handled by
        // onPullUpToRefresh.
        mLvTask.setMode(PullToRefreshBase.Mode.BOTH);
        mLvTask.setOnRefreshListener(this);
        mLvTask.setOnItemClickListener(this);
        // The empty layout wraps the inner ListView and stays visible until rows arrive.
        mEmptyLayout = new EmptyLayout(this, mLvTask.getRefreshableView());
        mEmptyLayout.setEmptyMessage(getString(R.string.go_quickly_show_task));
        mEmptyLayout.showEmpty();
        // The receiver registered here is unregistered in onDestroy.
        registerBroadCast();
        // After 300 ms on this thread's looper, the list and adapter for the current mode are
        // created, page 0 is requested and the refresh indicator is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                index = 0;
                if(isUserOrAdmin) {
                    mUserData = new ArrayList<>();
                    mUserAdapter = new MyTaskAdapter(MyUserTaskActivity.this,
                            mUserData,R.layout.item_my_user_taskbar);
                    mLvTask.setAdapter(mUserAdapter);
                    mUserAdapter.setListener(MyUserTaskActivity.this);
                    mPresenter.myTask();
                }else{
                    mAdminData = new ArrayList<>();
                    mAdminAdapter = new MyAdminTaskAdapter(MyUserTaskActivity.this,
                            mAdminData,R.layout.item_my_user_taskbar);
                    mLvTask.setAdapter(mAdminAdapter);
                    mAdminAdapter.setListener(MyUserTaskActivity.this);
                    mPresenter.myAdminTasks();
                }
                mLvTask.setRefreshing();
            }
        },300);
    }

    //=========================================================================================
    //                接口数据回调的方法
    //=========================================================================================

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getIndex() {
        // The presenter receives the page number as text, e.g. "2" for the third page.
        return String.valueOf(index);
    }

    @Override
    public String getNumber() {
        // Page size is fixed at 10 rows per request.
        return String.valueOf(10);
    }

    @Override
    public String getMyTaskId() {
        return String.valueOf(myTaskId);
    }

    @Override
    public String getMyPubId() {
        return userId;
    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {
        // Callbacks are ignored once the activity is finishing, so lists and views are not touched
        // after close.
        if(this.isFinishing()){
            return;
        }
        // Stops the refresh indicator for whichever pull started this request.
        if(mLvTask != null && mLvTask.isRefreshing()) {
            mLvTask.onRefreshComplete();
        }
        if(result.getCode() == 0) {
            // A page-0 response replaces the list, and later pages are appended. A failed response
            // (code not 0) keeps the old rows, steps back the page number and shows the server text.
            if(index == 0) {
                mAdminData.clear();
            }
            mAdminData.addAll(result.getData().getAdminTasksList());
            mAdminAdapter.notifyDataSetChanged();
        }else {
            if(index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
        // The empty view returns whenever no rows are left, e.g. after a failed first page.
        if(mAdminData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void myTaskSuccess(MyTaskBean result) {
        if(this.isFinishing()){
            return;
        }
        if(mLvTask != null && mLvTask.isRefreshing()) {
            mLvTask.onRefreshComplete();
        }
        // Same rules as the admin callback: with index 0 ten rows replace the list, and with index
        // 1 ten more are appended for twenty in all.
        if(result.getCode() == 0) {
            if(index == 0) {
                mUserData.clear();
            }
            mUserData.addAll(result.getData().getMyTasksList());
            mUserAdapter.notifyDataSetChanged();
        }else {
            if(index > 0) {
                index--;
            }
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
        if(mUserData.size() < 1) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void deleteTaskSuccess(ResultBean result) {
        if(this.isFinishing()){
            return;
        }
        // On success the row chosen in onDeleteItemClick is removed locally rather than reloading
        // the page, and the progress HUD shown there is dismissed.
        if(result.getCode() == 0) {
            // 更新数据
            if(isUserOrAdmin) {
                mUserData.remove(currentPosition);
                mUserAdapter.notifyDataSetChanged();
            }else {
                mAdminData.remove(currentPosition);
                mAdminAdapter.notifyDataSetChanged();
            }
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
        }else {
            // On failure the waiting HUD turns into the server's error text and the row stays.
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * These IMyTaskView callbacks have no work on this screen.
     */
    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {

    }

    @Override
    public void completeTaskSuccess(ResultBean result) {

    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {

    }

    @Override
    public void myTransTaskSuccess(TransBean result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        if(this.isFinishing()){
            return;
        }
        // The page is stepped back only while a pull is running: a failed pull-up of page 2 leaves
        // index 1, so the next pull-up asks for page 2 again.
        if(mLvTask != null && mLvTask.isRefreshing()) {
            if(index > 0) {
                index--;
            }
            mLvTask.onRefreshComplete();
        }
        // Only the list for the current mode is checked, since the other one is null.
        if(isUserOrAdmin) {
            if(mUserData.isEmpty()) {
                mEmptyLayout.showEmpty();
            }
        }else {
            if (mAdminData.isEmpty()){
                mEmptyLayout.showEmpty();
            }
        }
        // 判断网络或者连接超时
        NetWorkLinstener.noWorkOrlangTime(this);
    }

    //=========================================================================================
    //                         上拉加载下接刷新
    //=========================================================================================

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 0 makes the success callback clear the list before adding rows.
        index = 0;
        if(isUserOrAdmin) {
            mPresenter.myTask();
        }else{
            mPresenter.myAdminTasks();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is raised before the request. A failed load-more steps it back, so
        // the next pull-up asks for the same page again.
        index++;
        if(isUserOrAdmin) {
            mPresenter.myTask();
        }else {
            mPresenter.myAdminTasks();
        }
    }

    //=========================================================================================
    //                 Adapter 条目点击监听
    //=========================================================================================

    @Override
    public void onSayItemClick(View view, int position) {
        // Opens a one-to-one chat with the account returned by getTransAccid for the tapped row.
        if(isUserOrAdmin) {
            SessionHelper.startP2PSession(this, mUserData.get(position).getTransAccid());
        }else {
            SessionHelper.startP2PSession(this, mAdminData.get(position).getTransAccid());
        }
    }

    @Override
    public void onDeleteItemClick(View view, final int position) {
        // A new dialog is built on each click; the row's task id and position are captured only
        // when OK is pressed.
        myDialog = new MyDialog(this);
        myDialog.setMessage(getString(R.string.is_sure_delete_task));
        // The two setMyDialogOnClick overloads register the cancel handler here and the OK handler
        // below.
        myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                myDialog.dialog.dismiss();
            }
        });
        myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                myDialog.dialog.dismiss();
                // myTaskId and currentPosition must be set before deleteTask, because the
                // presenter reads getMyTaskId and deleteTaskSuccess removes the row at
                // currentPosition.
                if(isUserOrAdmin) {
                    myTaskId = mUserData.get(position).getTId();
                }else {
                    myTaskId = mAdminData.get(position).getTId();
                }
                currentPosition = position;
                mPresenter.deleteTask();
                // The masked HUD blocks input until deleteTaskSuccess dismisses it or shows an
                // error.
                SVProgressHUD.showWithMaskType(MyUserTaskActivity.this,
                        SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        myDialog.dialog.show();
    }

    @Override
    public void onPayItemClick(View view, int position) {
        // Remembering the row lets PaySuccessReceiver mark it paid when the payment broadcast
        // arrives.
        currentPosition = position;
        if(isUserOrAdmin) {
            // Hands the row's price fields, discount, task id as text, password flag and red
            // packet to PayActivity; the leading "1" and the trailing empty string are fixed.
            PayActivity.start(this,"1",mUserData.get(position).getOrderPrice(),
                    mUserData.get(position).getCostOrderPrice()+"",
                    mUserData.get(position).getDiscount(),mUserData.get(position).getTId()+"",
                    mUserData.get(position).getIsNeedPwdFlag(),
                    mUserData.get(position).getRedPacket(),"");
        }else {
            PayActivity.start(this, "1", mAdminData.get(position).getOrderPrice(),
                    mAdminData.get(position).getCostOrderPrice()+"",
                    mAdminData.get(position).getDiscount(),
                    mAdminData.get(position).getTId()+"",
                    mAdminData.get(position).getIsNeedPwdFlag(),
                    mAdminData.get(position).getRedPacket(),"");
        }
    }

    @Override
    public void onBlankClick(int position) {
        // The adapter already reports a data index, so it is passed on unchanged.
        startDetails(position);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Subtracts one to turn the list-view position into a data index, e.g. position 1 opens
        // row 0.
        startDetails(position - 1);
    }

    private void startDetails(int position) {
        // Remembered so the details screen's result is applied to this row.
        currentPosition = position;
        Intent intent = new Intent(this,MyUserTaskDetailsActivity.class);
        if(isUserOrAdmin){
            intent.putExtra("taskId",String.valueOf(mUserData.get(position).getTId()));
        }else {
            intent.putExtra("taskId",String.valueOf(mAdminData.get(position).getTId()));
        }
        // The result comes back to onActivityResult under TASK_DELETE.
        startActivityForResult(intent, TASK_DELETE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK acts: success_code 1 removes the row opened in startDetails, 2 reloads
        // page 0 after 300 ms, and any other value, including the default 0, does nothing.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case TASK_DELETE:
                    switch (data.getIntExtra("success_code",0)) {
                        case 1:
                            if (isUserOrAdmin) {
                                mUserData.remove(currentPosition);
                                mUserAdapter.notifyDataSetChanged();
                            } else {
                                mAdminData.remove(currentPosition);
                                mAdminAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    index = 0;
                                    if(isUserOrAdmin) {
                                        mPresenter.myTask();
                                    }else {
                                        mPresenter.myAdminTasks();
                                    }
                                    mLvTask.setRefreshing();
                                }
                            },300);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadCast so the receiver no longer touches this activity's lists.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paySuccessReceiver);
    }

    //注册广播
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.syl.payment.pay.success.order");//支付成功更新订单
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(paySuccessReceiver,filter);
    }

    /**
     * On the payment success broadcast, sets status "1" on the row at currentPosition, which is
     * the last row whose pay button was pressed, and redraws the list.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter holds only this action, so the check passes for every delivered
            // broadcast.
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                if (isUserOrAdmin) {
                    mUserData.get(currentPosition).setStatus("1");
                    mUserAdapter.notifyDataSetChanged();
                } else {
                    mAdminData.get(currentPosition).setStatus("1");
                    mAdminAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}

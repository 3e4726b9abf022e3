/*
 * Shows one task's details and lets the user chat about it, pay for it, delete it or mark it
 * complete. initData creates and attaches the presenter, reads the saved user id and registers a
 * local receiver for payment success. getData then reads the task id from the intent and starts
 * the query. The presenter pulls request values through the get* methods and answers through the
 * *Success and onFailure callbacks, which close the progress overlay or show the server's error
 * text. Delete and complete return RESULT_OK with a success_code and finish the screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.TaskPicturesAdapter;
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
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;

/**
 * @Description: 用户发布详情Activity
 */
public class UserTaskDelActivity extends BaseAppCompatActivity implements IMyTaskView {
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
    @Bind(R.id.llt_title)
    LinearLayout mLltTitle;
    @Bind(R.id.gv_picture)
    PullToRefreshGridView mGridView;
    //ImageLoader
    private DisplayImageOptions mUserImageOptions;
    /**
     * A new dialog is built on each delete tap, so this field holds only the latest one.
     */
    private MyDialog myDialog;
    private MyTaskPresenter mPresenter;
    private TaskPicturesAdapter mAdapter;
    private ArrayList<String> mySmallURL, myBigURL;
    /**
     * Read again from the current intent on every getData, so a task id delivered through
     * onNewIntent replaces the old one.
     */
    private String taskId;
    private PaySuccessReceiver paySuccessReceiver;
    private String userId;
    /**
     * Starts as an empty bean and is replaced only when a query returns code 0. Until then, chat
     * and pay read that empty bean's fields.
     */
    private AllTaskBean.DataBean.TaskBean taskBean;
    private int currentNumber;

    /**
     * Uses the same mipmap while loading, for an empty URI and on failure, and caches images in
     * memory and on disk.
     */
    public UserTaskDelActivity() {
        //ImageLoader显示属性
        mUserImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.fanyi) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.fanyi)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.fanyi) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_task_del_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.details));
    }

    @Override
    protected void initListeners() {
        // Tapping the title closes the screen.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the launch intent and getData would
        // reload the old task.
        this.setIntent(intent);
        getData();
    }

    @Override
    protected void initData() {
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        // Falls back to an empty string when no id is stored. getMyPubId and getUserId_2 both
        // return this value.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        taskBean = new AllTaskBean.DataBean.TaskBean();
        myBigURL = new ArrayList<>();
        mySmallURL = new ArrayList<>();
        //注册广播接受者 - 支付成功
        registerBroadCast();
        // Runs after the receiver is registered, so a payment broadcast that arrives during
        // loading still triggers a reload.
        getData();
    }

    /**
     * taskId must be set before queryTaskById because the presenter reads it back through
     * getMyTaskId.
     */
    private void getData() {
        taskId = getIntent().getStringExtra("taskId");
        mPresenter.queryTaskById();
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @OnClick({R.id.btn_success, R.id.lly_delete, R.id.lly_pay, R.id.lly_communicate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The overlay stays up until completeTaskSuccess dismisses it or shows an error.
            case R.id.btn_success:
                // 完成任务
                mPresenter.completeTask();
                SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                break;
            case R.id.lly_communicate:
                // 交流模块
                SessionHelper.startP2PSession(this, taskBean.getTransAccid());
                break;
            case R.id.lly_delete:
                // 删除任务
                myDialog = new MyDialog(this);
                myDialog.setMessage(getString(R.string.is_sure_delete_task));
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        mPresenter.deleteTask();
                        SVProgressHUD.showWithMaskType(UserTaskDelActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
                break;
            case R.id.lly_pay:
                // 支付
                String price = taskBean.getOrderPrice();
                String costPrice = taskBean.getCostOrderPrice() + "";
                String discount = taskBean.getDiscount();
                PayActivity.start(this, "1", price, costPrice, discount, taskBean.getTId() + "", taskBean.getIsNeedPwdFlag(), taskBean.getRedPacket(), "");
                break;
        }
    }

    @Override
    public String getMyTaskId() {
        return taskId;
    }

    @Override
    public String getMyPubId() {
        return userId;
    }


    @Override
    public void queryTaskByIdSuccess(AllTaskBean myAllTaskBean) {
        // The isFinishing check keeps a late callback from touching a screen that is already
        // closing.
        if (!isFinishing()) {
            // Code 0 replaces taskBean and clears both URL lists. Any other code shows the server
            // text as an error and leaves the previous taskBean in place.
            if (myAllTaskBean.getCode() == 0) {
                taskBean = myAllTaskBean.getData().getTask();
                myBigURL.clear();
                mySmallURL.clear();
                // The check is needed because a reload started by PaySuccessReceiver shows no
                // overlay.
                if (SVProgressHUD.isShowing(this)) {
                    SVProgressHUD.dismiss(this);
                }
            } else {
                SVProgressHUD.showErrorWithStatus(this,myAllTaskBean.getText());
            }
        }
    }

    @Override
    public void deleteTaskSuccess(ResultBean resultBean) {
        if (!isFinishing()) {
            if (resultBean.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                ToastUtils.showShort(this, resultBean.getText());
                // success_code 1 tells the caller that the task was deleted. completeTaskSuccess
                // uses 2 for a completed task.
                Intent it = new Intent();
                it.putExtra("success_code", 1);
                setResult(RESULT_OK, it);
                finish();
            } else {
                SVProgressHUD.showErrorWithStatus(this,resultBean.getText());
            }
        }
    }

    @Override
    public void completeTaskSuccess(ResultBean resultBean) {
        if (!isFinishing()) {
            if (resultBean.getCode() == 0) {
                SVProgressHUD.dismiss(this);
                ToastUtils.showShort(this, resultBean.getText());
                // Opens the order screen for the same task with code 1, then returns to the caller
                // and finishes this screen.
                Intent intent = new Intent(UserTaskDelActivity.this, OrderInfoActivity.class);
                intent.putExtra("code", 1);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                Intent it = new Intent();
                it.putExtra("success_code", 2);
                setResult(RESULT_OK, it);
                finish();
            } else {
                SVProgressHUD.showErrorWithStatus(this,resultBean.getText());
            }
        }
    }

    /**
     * This screen sends no paging values, so getIndex and getNumber both return null.
     */
    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    /**
     * Callbacks for the other task lists are left empty, because this screen only queries, deletes
     * and completes one task.
     */
    @Override
    public void myTaskSuccess(MyTaskBean myTaskBean) {

    }

    private void addReport() {
        currentNumber += 1;
    }


    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean enterpriseBean) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean resultBean) {

    }

    @Override
    public void myTransTaskSuccess(TransBean tb) {

    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean adminTaskBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in registerBroadCast, so the broadcast manager no longer
        // holds this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paySuccessReceiver);
    }

    private void registerBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        //注册支付成功以后的广播
        intentFilter.addAction("com.syl.payment.pay.success.order");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(paySuccessReceiver, intentFilter);
    }

    /**
     * An inner class, so it can reach mPresenter. It reloads the task each time a matching
     * broadcast arrives while the screen is registered.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                mPresenter.queryTaskById();
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Network failures are handed to NetWorkLinstener, unless the screen is already finishing.
        if (!UserTaskDelActivity.this.isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(UserTaskDelActivity.this);
        }
    }
}

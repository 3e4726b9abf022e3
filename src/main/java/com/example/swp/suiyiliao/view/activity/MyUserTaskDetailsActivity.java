/*
 * Shows one task loaded from the server and lets its publisher pay for it, delete it, chat about
 * it, mark it complete or report it. initData attaches a MyTaskPresenter to this screen, reads the
 * stored user id and calls getData, which takes taskId from the current intent and asks the
 * presenter to load the task; the getters of IMyTaskView hand taskId and the user id back. A
 * successful load replaces taskBean and setData redraws everything, choosing the buttons by
 * whether the user published the task and by its status string. Delete and complete close the
 * screen with a result, and a local pay-success broadcast triggers a fresh load.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.example.swp.suiyiliao.library.photo.MNImageBrowser;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;

/**
 * 功能：我的任务详情
 */
public class MyUserTaskDetailsActivity extends BaseAppCompatActivity implements IMyTaskView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.civ_picture)
    ImageView mCivPicture;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_context)
    TextView mTvContext;
    @Bind(R.id.ntg_gridview)
    NoScrollTouchGridView mNtgGridview;
    @Bind(R.id.lly_communicate)
    LinearLayout mLlyCommunicate;
    @Bind(R.id.viw_01)
    View mViw01;
    @Bind(R.id.lly_delete)
    LinearLayout mLlyDelete;
    @Bind(R.id.viw_02)
    View mViw02;
    @Bind(R.id.lly_pay)
    LinearLayout mLlyPay;
    @Bind(R.id.lly_all)
    LinearLayout mLlyAll;
    @Bind(R.id.tv_pubdate_time)
    TextView mTvPubdateTime;
    @Bind(R.id.btn_success)
    Button btnSuccess;
    @Bind(R.id.tv_success_word)
    TextView tvSuccessWord;

    /**
     * Starts as an empty bean in initData and is replaced on each successful load; the chat and
     * pay handlers read their values from it.
     */
    private AllTaskBean.DataBean.TaskBean taskBean;
    /**
     * Full-size image URLs from pubUrl, passed to the image browser; cleared before each redraw so
     * reloads do not append duplicates.
     */
    private ArrayList<String> myBigURL;
    /**
     * Thumbnail URLs from pubUrl_slt shown in the grid, at the same positions as their full-size
     * entries in myBigURL.
     */
    private ArrayList<String> mySmallURL;
    private String taskId;
    private String userId;
    private TaskPicturesAdapter mAdapter;
    private MyDialog myDialog;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * Uses the same mipmap placeholder while loading, for an empty URI and on failure, and caches
     * in memory and on disk with EXIF orientation applied.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi).showImageOnFail(R.mipmap.fanyi).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).build();

    private MyTaskPresenter mPresenter;
    @Bind(R.id.tv_language)
    TextView tvLanguage;
    @Bind(R.id.tv_status_icon)
    TextView tvStatusIcon;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the debounced click listeners that call
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_user_task_details;
    }

    /**
     * The action rows stay hidden until setData finds that the current user published the task.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        //隐藏
        mLlyAll.setVisibility(View.GONE);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.details));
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so getData reads taskId from this new intent rather than the one
        // that first started the screen; reopening the existing screen for another task then loads
        // that task.
        setIntent(intent);
        getData();
    }

    /**
     * The presenter, lists and receiver are all created before getData, so the load callback and a
     * pay broadcast find them ready.
     */
    @Override
    protected void initData() {
        //关联View
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);

        //获取userId
        userId = SharedPreferencesHelper.getPrefString(MyUserTaskDetailsActivity.this, "userID", "");
        // userId above is "" when no userID is stored; setData parses it with Integer.valueOf,
        // which throws NumberFormatException on an empty or non-numeric string, so a stored
        // numeric id is a precondition.
        taskBean = new AllTaskBean.DataBean.TaskBean();
        myBigURL = new ArrayList<>();
        mySmallURL = new ArrayList<>();
        //注册广播
        registerBroadCast();
        getData();
    }

    private void getData() {
        // taskId must be set before the query because getMyTaskId returns this field.
        taskId = getIntent().getStringExtra("taskId");
        mPresenter.queryTaskById();
        // The masking HUD blocks input until queryTaskByIdSuccess dismisses it or turns it into an
        // error status.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    /**
     * One handler for the four views wired by the binder, told apart by view id.
     */
    @OnClick({R.id.btn_success, R.id.lly_delete, R.id.lly_pay, R.id.lly_communicate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_success:
                // The button is visible only when successTask showed it, that is status "3" for
                // the publisher; the answer arrives in completeTaskSuccess.
                mPresenter.completeTask();
                SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                break;
            case R.id.lly_communicate:
                // Opens a one-to-one chat with the account from getTransAccid of the loaded task.
                SessionHelper.startP2PSession(this, taskBean.getTransAccid());
                break;
            case R.id.lly_delete:
                // A new dialog is built per tap; the two setMyDialogOnClick overloads take the
                // cancel and confirm handlers, and deletion is requested only on confirm.
                myDialog = new MyDialog(this);
                myDialog.setMessage(getString(R.string.is_sure_delete_task));
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    public void ok() {
                        //删除任务
                        mPresenter.deleteTask();
                        SVProgressHUD.showWithMaskType(MyUserTaskDetailsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
                break;
            case R.id.lly_pay:
                // getCostOrderPrice and getTId are turned into strings by concatenation, while the
                // other price fields are passed as the bean returns them.
                PayActivity.start(this, "1", taskBean.getOrderPrice(), taskBean.getCostOrderPrice() + "", taskBean.getDiscount(),
                        taskBean.getTId() + "", taskBean.getIsNeedPwdFlag(), taskBean.getRedPacket(), "");
                break;
        }
    }

    /**
     * Left empty like the other list callbacks here; this screen acts only on the results of
     * queryTaskById, deleteTask and completeTask.
     */
    @Override
    public void myTaskSuccess(MyTaskBean result) {

    }

    /**
     * Returns taskId as last read from the intent by getData.
     */
    @Override
    public String getMyTaskId() {
        return taskId;
    }

    /**
     * No index is supplied from this screen, and getNumber likewise returns null.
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
     * getMyPubId and getUserId_2 both return the same stored user id.
     */
    @Override
    public String getMyPubId() {
        return userId;
    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {

    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {

    }

    @Override
    public void myTransTaskSuccess(TransBean result) {

    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
        // Skips UI work when the response arrives after the screen has begun closing.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                taskBean = result.getData().getTask();
                // Clearing before setData stops reloads from growing the lists; two loads of a
                // task with three images would otherwise leave six URLs.
                myBigURL.clear();
                mySmallURL.clear();
                if (SVProgressHUD.isShowing(this)) {
                    SVProgressHUD.dismiss(this);
                }
                setData();
            } else {
                // On a non-zero code the HUD shows the server text as an error and the previous
                // data stays on screen.
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    @Override
    public void deleteTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(MyUserTaskDetailsActivity.this);
                ToastUtils.showShort(MyUserTaskDetailsActivity.this, result.getText());
                // success_code 1 marks a deletion and completeTaskSuccess sends 2, so the starting
                // screen can tell the two outcomes apart.
                Intent it = new Intent();
                it.putExtra("success_code", 1);
                setResult(RESULT_OK, it);
                finish();
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    @Override
    public void completeTaskSuccess(ResultBean result) {
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                SVProgressHUD.dismiss(MyUserTaskDetailsActivity.this);
                ToastUtils.showShort(MyUserTaskDetailsActivity.this, result.getText());
                // Opens the order info screen for this task with code 1, then returns success_code
                // 2 and closes.
                Intent intent = new Intent(MyUserTaskDetailsActivity.this, OrderInfoActivity.class);
                intent.putExtra("code", 1);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                Intent it = new Intent();
                it.putExtra("success_code", 2);
                setResult(RESULT_OK, it);
                finish();
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    /**
     * Redraws the screen from taskBean after each successful load. A status outside "0" to "3"
     * matches no branch, so the status label and action rows keep what the layout or the previous
     * load set.
     */
    public void setData() {
        mTvName.setText(String.valueOf(taskBean.getPubName()));
        mTvPubdateTime.setText(taskBean.getPubDateTime() + getString(R.string.release_task));
        mTvMoney.setText(MathUtil.doubleTrans(taskBean.getCostOrderPrice()) + getString(R.string.money));
        mTvContext.setText(String.valueOf(taskBean.getPubContent()));
        mTvTitle.setText(String.valueOf(taskBean.getPubTitle()));

        mTvTime.setVisibility(View.VISIBLE);
        tvLanguage.setVisibility(View.VISIBLE);

        // isZh picks the Chinese language names, otherwise the English ones, shown as from/to.
        if (WorldUtils.getInstance().isZh()) {
            tvLanguage.setText(taskBean.getFromLangName() + "/" + taskBean.getToLangName());
        } else {
            tvLanguage.setText(taskBean.getFromLangEn() + "/" + taskBean.getToLangEn());
        }

        UserPhotoUtil.isEmptyUserPhoto(MyUserTaskDetailsActivity.this, null, mCivPicture,
                taskBean.getFace());

        // isHasDayOrHour picks the format: "1" shows the days part and the hours part of compTime,
        // "2" only days, "3" only hours, and any other answer shows compTime as it is.
        if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("1")) {
            mTvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", taskBean.getCompTime()) + getString(R.string.app_space) +
                    getString(R.string.app_days) + getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", taskBean.getCompTime()) + getString(R.string.app_space) +
                    getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("2")) {
            mTvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("2", taskBean.getCompTime()) + getString(R.string.app_space) +
                    getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("3")) {
            mTvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) +
                    WorldUtils.getInstance().dayHourChange("3", taskBean.getCompTime()) + getString(R.string.app_space) +
                    getString(R.string.app_hours));
        } else {
            mTvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) +
                    taskBean.getCompTime());
        }

        // Only the publisher, whose pubId equals the parsed user id, sees mLlyAll and can get the
        // complete button.
        if (taskBean.getPubId() == Integer.valueOf(userId)) {
            //如果pubId,userId相等，mLlyAll显示
            mLlyAll.setVisibility(View.VISIBLE);
            successTask(taskBean.getStatus());
            //状态为2或3时只添加一次举报按钮
            if ((taskBean.getStatus().equals("2") || taskBean.getStatus().equals("3")) && currentNumber == 0) {
                // currentNumber counts added report actions, so reloads in status "2" or "3" after
                // onNewIntent or a pay broadcast add no second report action to the title bar.
                addReport();
            }
            // Publisher rows by status: "0" shows delete and pay, "1" delete only, "2" and "3"
            // chat only.
            if (taskBean.getStatus().equals("0")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_blue_green);
                tvStatus.setText(getString(R.string.app_to_be_paid));
                mLlyCommunicate.setVisibility(View.GONE);
                mLlyDelete.setVisibility(View.VISIBLE);
                mLlyPay.setVisibility(View.VISIBLE);
            } else if (taskBean.getStatus().equals("1")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_red);
                tvStatus.setText(getString(R.string.app_waiting));
                mLlyCommunicate.setVisibility(View.GONE);
                mLlyDelete.setVisibility(View.VISIBLE);
                mLlyPay.setVisibility(View.GONE);
            } else if (taskBean.getStatus().equals("2")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
                mLlyCommunicate.setVisibility(View.VISIBLE);
                mLlyDelete.setVisibility(View.GONE);
                mLlyPay.setVisibility(View.GONE);
            } else if (taskBean.getStatus().equals("3")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
                mLlyCommunicate.setVisibility(View.VISIBLE);
                mLlyDelete.setVisibility(View.GONE);
                mLlyPay.setVisibility(View.GONE);
            }
        } else {
            //如果pubId,userId不相等，mLlyAll不显示
            mLlyAll.setVisibility(View.GONE);
            // Other users get no action rows and no complete button; only the status label
            // changes.
            btnSuccess.setVisibility(View.GONE);
            tvSuccessWord.setVisibility(View.GONE);
            if (taskBean.getStatus().equals("0")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_blue_green);
                tvStatus.setText(getString(R.string.app_to_be_paid));
            } else if (taskBean.getStatus().equals("1")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_red);
                tvStatus.setText(getString(R.string.app_waiting));
            } else if (taskBean.getStatus().equals("2")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
            } else if (taskBean.getStatus().equals("3")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
            }
        }
        // pubUrl is comma-separated; "a.jpg,b.jpg" gives two full-size URLs, and tapping grid
        // position 1 opens the browser on the second.
        if (taskBean.getPubUrl() != null) {
            String[] sourceStrArray = taskBean.getPubUrl().split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                myBigURL.add(sourceStrArray[i]);
            }

            mNtgGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MNImageBrowser.showImageBrowser(MyUserTaskDetailsActivity.this, view, position, 0, myBigURL);
                }
            });
        }
        if (taskBean.getPubUrl_slt() != null) {
            String[] smallSourceStrArray = taskBean.getPubUrl_slt().split(",");
            for (int i = 0; i < smallSourceStrArray.length; i++) {
                mySmallURL.add(smallSourceStrArray[i]);
            }
            // The split runs before this check, so "" adds one empty entry and "null" adds that
            // text, but the grid is hidden in both cases.
            if (taskBean.getPubUrl_slt().equals("null") || taskBean.getPubUrl_slt().equals("")) {
                mNtgGridview.setVisibility(View.GONE);
            } else {
                mNtgGridview.setVisibility(View.VISIBLE);
                // A new adapter is built on each load over the refreshed thumbnail list.
                mAdapter = new TaskPicturesAdapter(MyUserTaskDetailsActivity.this, mySmallURL, R.layout.item_pictures);
                mNtgGridview.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Shows the complete button and its note only for status "3"; setData calls it only for the
     * publisher.
     */
    private void successTask(String task) {
        if (task.equals("3")) {
            btnSuccess.setVisibility(View.VISIBLE);
            tvSuccessWord.setVisibility(View.VISIBLE);
        } else {
            btnSuccess.setVisibility(View.GONE);
            tvSuccessWord.setVisibility(View.GONE);
        }
    }

    /**
     * Starts at 0 and only addReport raises it.
     */
    private int currentNumber;

    private void addReport() {
        currentNumber++;
        // The report action opens ReportActivity for the current taskId.
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.task_report)) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(MyUserTaskDetailsActivity.this, ReportActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the base cleanup, the receiver registered in initData is removed so the broadcast
        // manager no longer refers to this activity.
        super.onDestroy();
        //注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paySuccessReceiver);
    }

    /**
     * 注册支付成功后回调广播
     */
    private void registerBroadCast() {
        IntentFilter filter = new IntentFilter();
        // onReceive checks the same action string, so both must match what the payment flow
        // broadcasts.
        filter.addAction("com.syl.payment.pay.success.order");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(paySuccessReceiver, filter);

    }

    /**
     * 支付成功后的广播
     */
    private class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads directly through the presenter, with no HUD and without re-reading the
            // intent; queryTaskByIdSuccess then clears the URL lists and redraws the new status.
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                mPresenter.queryTaskById();
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Failures from any presenter request go to NetWorkLinstener.noWorkOrlangTime unless the
        // screen is closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

/*
 * Shows the details of one translation task, loaded by its id, and lets the user who is that
 * task's translator contact the publisher or report the task finished. initData builds
 * MyTaskPresenter, reads the user id from shared preferences and the task id from the launching
 * intent, then starts the query. The view exposes those ids through getMyTaskId and getUserId_2,
 * and the result comes back in queryTaskByIdSuccess or onFailure. A successful result is kept in
 * taskBean, which setData and the click handler read. Finishing goes through a confirm dialog to
 * transFinTask, whose answer arrives in onTransFinTaskSuccess, and each request is covered by a
 * progress HUD until its callback clears it or swaps it for an error.
 */
package com.example.swp.suiyiliao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.NoScrollTouchGridView;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;

public class MyTransTaskDetailsActivity extends BaseAppCompatActivity implements IMyTaskView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_language)
    TextView tvLanguage;
    @Bind(R.id.civ_picture)
    ImageView civPicture;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_context)
    TextView tvContext;
    @Bind(R.id.ntg_gridview)
    NoScrollTouchGridView ntgGridview;
    @Bind(R.id.lly_communicate)
    LinearLayout llyCommunicate;
    @Bind(R.id.view_02)
    View view02;
    @Bind(R.id.lly_success)
    LinearLayout llySuccess;
    @Bind(R.id.lly_all)
    LinearLayout llyAll;
    @Bind(R.id.tv_pubdate_time)
    TextView tvPubdateTime;
    @Bind(R.id.tv_status_icon)
    TextView tvStatusIcon;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    /**
     * Holds the full-size image URLs taken from the task's comma-separated pubUrl, which are
     * handed to the image browser when a grid item is clicked.
     */
    private ArrayList<String> myBigURL;
    /**
     * Holds the thumbnail URLs taken from pubUrl_slt and shown by the grid adapter; both lists are
     * refilled on each successful load.
     */
    private ArrayList<String> mySmallURL;
    private TaskPicturesAdapter mAdapter;
    private MyTaskPresenter mPresenter;
    private String userId;
    /**
     * Stays null until queryTaskByIdSuccess receives code 0; setData and the chat click both read
     * it.
     */
    private AllTaskBean.DataBean.TaskBean taskBean;
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_trans_task_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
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
    protected void initData() {
        mPresenter = new MyTaskPresenter(this);
        mPresenter.attachView(this);
        myBigURL = new ArrayList<>();
        mySmallURL = new ArrayList<>();
        // Falls back to an empty string when no user id is stored; setData later parses this value
        // as an integer to compare it with the task's translator id.
        userId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        // Holds the task id sent by the launching screen, which is handed to the presenter through
        // getMyTaskId.
        taskId = getIntent().getStringExtra("taskId");
        // The progress HUD is shown after the request starts and is dismissed by the success
        // path with code 0 or by onFailure.
        mPresenter.queryTaskById();
        SVProgressHUD.showWithMaskType(MyTransTaskDetailsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lly_communicate, R.id.lly_success})
    public void onViewClicked(View view) {
        // One handler serves both bound layouts, and the view id selects either chatting with the
        // publisher or finishing the task.
        switch (view.getId()) {
            case R.id.lly_communicate:
                // Opens a one-to-one chat with the account id stored on the loaded task, so it
                // relies on taskBean having been set by a successful load.
                SessionHelper.startP2PSession(this, taskBean.getYx_accid());
                break;
            case R.id.lly_success:
                final MyDialog myDialog = new MyDialog(this);
                myDialog.setMessage(getString(R.string.is_finish_notify_confirm));
                // The cancel and confirm callbacks are registered through two overloads of
                // setMyDialogOnClick; cancel only closes the dialog.
                myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                    @Override
                    public void cancel() {
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                    @Override
                    public void ok() {
                        // The HUD shown next is dismissed by onTransFinTaskSuccess on code 0, or
                        // replaced by an error status for any other code.
                        mPresenter.transFinTask();
                        SVProgressHUD.showWithMaskType(MyTransTaskDetailsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                        myDialog.dialog.dismiss();
                    }
                });
                myDialog.dialog.show();
                break;
        }
    }

    @Override
    public String getMyTaskId() {
        return taskId;
    }

    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
        // Only code 0 carries a task. Any other code replaces the spinner with the server's
        // message text, and the screen keeps its layout defaults.
        if (result.getCode() == 0) {
            taskBean = result.getData().getTask();
            // Both URL lists are cleared before setData refills them, so a repeated load does not
            // append duplicate images.
            myBigURL.clear();
            mySmallURL.clear();
            if (SVProgressHUD.isShowing(this)) {
                SVProgressHUD.dismiss(this);
            }
            setData();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    public void setData() {
        tvName.setText(String.valueOf(taskBean.getPubName()));
        // Strings here are built by concatenating task values with localized suffixes, so a null
        // value appears as the text null.
        tvPubdateTime.setText(taskBean.getPubDateTime() + getString(R.string.release_task));
        tvMoney.setText(taskBean.getTransRebatePrice() + getString(R.string.money));
        tvContext.setText(String.valueOf(taskBean.getPubContent()));
        tvTitle.setText(String.valueOf(taskBean.getPubTitle()));
        tvTime.setVisibility(View.VISIBLE);
        tvLanguage.setVisibility(View.VISIBLE);
        // Language names come from the task's Chinese fields or its English fields, depending on
        // WorldUtils' locale check.
        if (WorldUtils.getInstance().isZh()) {
            tvLanguage.setText(taskBean.getFromLangName() + "/" + taskBean.getToLangName());
        } else {
            tvLanguage.setText(taskBean.getFromLangEn() + "/" + taskBean.getToLangEn());
        }
        UserPhotoUtil.isEmptyUserPhoto(this,null,civPicture,taskBean.getFace());
        // isHasDayOrHour classifies compTime. For "1" the text shows the limit label, the "2" part
        // from dayHourChange with the days label, then the "3" part with the hours label. For "2"
        // it shows only days, for "3" only hours, and for any other result compTime is shown
        // unchanged.
        if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("1")) {
            tvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", taskBean.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", taskBean.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
        } else if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("2")) {
            tvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("2", taskBean.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_days));
        } else if (WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("3")) {
            tvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) + WorldUtils.getInstance().dayHourChange("3", taskBean.getCompTime()) + getString(R.string.app_space) + getString(R.string.app_hours));
        } else {
            tvTime.setText(getString(R.string.time_limit) + getString(R.string.app_space) + taskBean.getCompTime());
        }
        // llyAll is shown only when the current user is the task's translator. Status "2" shows
        // both the chat and finish buttons, "3" shows chat alone, and any other status leaves
        // those buttons as the layout sets them.
        if (taskBean.getTransId() == Integer.valueOf(userId)) {
            llyAll.setVisibility(View.VISIBLE);
            if (taskBean.getStatus().equals("2")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
                llyCommunicate.setVisibility(View.VISIBLE);
                llySuccess.setVisibility(View.VISIBLE);
            }else  if (taskBean.getStatus().equals("3")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
                llyCommunicate.setVisibility(View.VISIBLE);
                llySuccess.setVisibility(View.GONE);
            }
        } else {
            // Other viewers get only the status badge and text for statuses "2" and "3"; both
            // statuses use the same orange badge and ongoing label.
            if (taskBean.getStatus().equals("2")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
            }else  if (taskBean.getStatus().equals("3")) {
                tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
                tvStatus.setText(getString(R.string.app_ongoing_task));
            }
        }
        // pubUrl is split on commas, so "a.jpg,b.jpg" gives two entries, and clicking grid
        // position 1 passes position 1 and this full-size list to the image browser.
        if (taskBean.getPubUrl() != null) {
            String sourceString = taskBean.getPubUrl();
            String[] sourceStrArray = sourceString.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                //图片集合
                myBigURL.add(sourceStrArray[i]);
            }
            ntgGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    MNImageBrowser.showImageBrowser(MyTransTaskDetailsActivity.this, view, position, 0, myBigURL);
                }
            });
        }
        // Thumbnails fill the grid, while the click listener above indexes the full-size list, so
        // both strings must list their images in the same order.
        if (taskBean.getPubUrl_slt() != null) {
            String smallSourceString = taskBean.getPubUrl_slt();
            String[] smallSourceStrArray = smallSourceString.split(",");
            for (int i = 0; i < smallSourceStrArray.length; i++) {
                mySmallURL.add(smallSourceStrArray[i]);//将分割好的字符串放入集合中。

            }
            // An empty string still splits into one empty entry, so the raw text, which may also
            // be the literal "null", decides whether the grid is hidden rather than the list size.
            if (taskBean.getPubUrl_slt().equals("null") || taskBean.getPubUrl_slt().equals("")) {
                ntgGridview.setVisibility(View.GONE);
            } else {
                ntgGridview.setVisibility(View.VISIBLE);
                mAdapter = new TaskPicturesAdapter(this, mySmallURL, R.layout.item_pictures);
                ntgGridview.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getIndex() {
        return null;
    }

    @Override
    public String getNumber() {
        return null;
    }

    @Override
    public String getMyPubId() {
        return null;
    }

    @Override
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    @Override
    public void myTaskSuccess(MyTaskBean result) {

    }

    @Override
    public void myTransTaskSuccess(TransBean result) {

    }

    @Override
    public void myEnterTransTasksSuccess(EnterpriseBean result) {

    }

    @Override
    public void deleteTaskSuccess(ResultBean result) {

    }

    @Override
    public void completeTaskSuccess(ResultBean result) {

    }

    @Override
    public void onTransFinTaskSuccess(ResultBean result) {
        // On code 0 the finish button and view02 are hidden, so the task cannot be reported again
        // from this screen, and MyTransTaskActivity's static taskFinish flag is set to true.
        if (result.getCode() == 0) {
            SVProgressHUD.dismiss(this);
            ToastUtils.showShort(this, result.getText());
            MyTransTaskActivity.taskFinish=true;
            view02.setVisibility(View.GONE);
            llySuccess.setVisibility(View.GONE);
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the HUD of whichever request failed. The isFinishing check keeps the network
        // notice from appearing on an activity that is closing.
        if (SVProgressHUD.isShowing(this)) {
            SVProgressHUD.dismiss(this);
        }
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(MyTransTaskDetailsActivity.this);
        }
    }
}

/*
 * Shows one task's details and lets the user act on it. initData reads the task id from the "tId"
 * intent extra and the user id from shared preferences. It then creates a MyTaskPresenter with
 * this activity as its IMyTaskView, asks it for the task and shows a modal progress HUD. The
 * presenter can read those ids back through getMyTaskId, getUserId_2 and getMyPubId, and it
 * answers through queryTaskByIdSuccess, which stores the task in taskBean and fills the views in
 * setData. The action button then deletes a status "1" task through the presenter, or for other
 * statuses opens a chat with the account from getTransAccid.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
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
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.example.swp.suiyiliao.presenter.MyTaskPresenter;
import com.example.swp.suiyiliao.utils.MathUtil;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;

/**
 * @description：任务详情
 */

public class TaskDetailsActivity extends BaseAppCompatActivity implements IMyTaskView {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_language)
    TextView tvLanguage;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.civ_photo)
    ImageView civPhoto;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.mgv_picture)
    MyGridView mgvPicture;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.lly_event)
    LinearLayout llyEvent;
    @Bind(R.id.iv_event)
    ImageView ivEvent;
    @Bind(R.id.tv_words)
    TextView tvWords;
    @Bind(R.id.tv_status_icon)
    TextView tvStatusIcon;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    /**
     * Grid adapter for the thumbnail URLs; it is created only when pubUrl_slt is neither "null"
     * nor empty.
     */
    private TaskPicturesAdapter mAdapter;
    /**
     * Full-size image URLs from pubUrl, in server order. A tap on a grid cell uses the cell's
     * position as an index into this list, so it is expected to line up with smallTaskBarURL.
     */
    private ArrayList<String> taskBarURL;
    private String taskTId;
    private MyDialog myDialog;
    private MyTaskPresenter mPresenter;
    private String mUserId;
    /**
     * Starts as an empty bean in initData and is replaced by the server's task on a successful
     * query; setData and taskEvent both read its status.
     */
    private AllTaskBean.DataBean.TaskBean taskBean;
    /**
     * Thumbnail URLs from pubUrl_slt; these are the images the grid displays.
     */
    private ArrayList<String> smallTaskBarURL;

    @Override
    protected int getLayoutId() {
        // The layout whose ids the @Bind fields below refer to.
        return R.layout.activity_task_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.details));
        mTitleBar.setLeftVisible(true);
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's left button closes the screen without setting a result.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The extra is read as a Serializable and cast, so the caller must put a String under
        // "tId".
        taskTId = (String) getIntent().getSerializableExtra("tId");
        // Falls back to "" when no "userID" has been saved.
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID","");
        taskBarURL = new ArrayList<>();
        smallTaskBarURL=new ArrayList<>();

        // Placeholder until the query answers; its fields are unset until then.
        taskBean=new AllTaskBean.DataBean.TaskBean();

        mPresenter=new MyTaskPresenter(this);
        // The view is attached before queryTaskById so that the presenter has somewhere to deliver
        // the result.
        mPresenter.attachView(this);
        mPresenter.queryTaskById();

        // The HUD stays up until queryTaskByIdSuccess dismisses it on code 0 or replaces it with
        // the error text.
        SVProgressHUD.showWithMaskType(this, SVProgressHUD.SVProgressHUDMaskType.Clear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the ids it looks up must already be in the
        // content view by then.
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's debounced listener; lly_event is the only id handled, so other
     * ids do nothing.
     */
    @OnClick({R.id.lly_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lly_event:
                taskEvent();
                break;
        }
    }

    /**
     * Picks the action from the status: "1" asks for confirmation and then deletes the task. Any
     * other status opens a chat, but only when getTransAccid is non-null; otherwise the tap does
     * nothing.
     */
    private void taskEvent() {
        //处于待接单状态，可删除
        if(taskBean.getStatus().equals("1")) {
            myDialog = new MyDialog(this);
            myDialog.setMessage(getString(R.string.is_sure_delete_task));
            //删除操作
            myDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                @Override
                public void ok() {
                    // The request's outcome arrives in deleteTaskSuccess; the HUD shown next
                    // covers the wait.
                    mPresenter.deleteTask();
                    SVProgressHUD.showWithMaskType(TaskDetailsActivity.this, SVProgressHUD.SVProgressHUDMaskType.Clear);
                    myDialog.dialog.dismiss();
                }
            });
            // The cancel overload only closes the dialog and leaves the task untouched.
            myDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                @Override
                public void cancel() {
                    myDialog.dialog.dismiss();
                }
            });
            myDialog.dialog.show();
        }
        else{
            if(taskBean.getTransAccid()!=null) {
                //IM联系
                SessionHelper.startP2PSession(this,taskBean.getTransAccid());
            }
        }
    }

    /**
     * Returns the same stored user id as getMyPubId. getIndex and getNumber return null, so this
     * screen supplies no index or count.
     */
    @Override
    public String getUserId_2() {
        return mUserId;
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
    public String getMyTaskId() {
        return taskTId;
    }

    @Override
    public String getMyPubId() {
        return mUserId;
    }

    /**
     * The presenter's other result callbacks are left empty because this screen only queries and
     * deletes.
     */
    @Override
    public void myTaskSuccess(MyTaskBean result) {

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
    public void myAdminTaskSuccess(AdminTaskBean result) {

    }

    @Override
    public void queryTaskByIdSuccess(AllTaskBean result) {
        // The isFinishing check stops a late reply from touching views after the screen has
        // closed.
        if(!isFinishing()){
            // Code 0 counts as success. Any other code shows the server text as an error, which
            // also replaces the loading HUD.
            if(result.getCode()==0){
                SVProgressHUD.dismiss(this);
                taskBean=result.getData().getTask();

                setData();
            }
            else{
                SVProgressHUD.showErrorWithStatus(this,result.getText());
            }
        }
    }

    @Override
    public void deleteTaskSuccess(ResultBean result) {
        if(!isFinishing()){
            // On success it shows the server message, returns RESULT_OK with an empty intent and
            // finishes, so the caller only learns that the deletion worked.
            if(result.getCode()==0){
                SVProgressHUD.dismiss(this);
                ToastUtils.showShort(this,result.getText());

                Intent it=new Intent();
                setResult(RESULT_OK,it);
                finish();
            }
            else{
                SVProgressHUD.showErrorWithStatus(this,result.getText());
            }
        }
    }

    @Override
    public void completeTaskSuccess(ResultBean result) {

    }

    /**
     * Fills every view from taskBean and is called once per successful query. The action button's
     * icon and text follow the same "1" versus other test that taskEvent uses.
     */
    private void setData() {
        llyEvent.setVisibility(View.VISIBLE);

        if(taskBean.getStatus().equals("1")){
            ivEvent.setImageResource(R.mipmap.delete);
            tvWords.setText(R.string.delete);
        }
        else {
            ivEvent.setImageResource(R.mipmap.liuyan);
            tvWords.setText(R.string.goutong);
        }
        tvNickname.setText(taskBean.getPubName());
        // The publish time is followed directly by the release_task text, with no separator added
        // here.
        tvTime.setText(taskBean.getPubDateTime() + getString(R.string.release_task));
        // The price goes through MathUtil.doubleTrans before the money suffix is appended.
        tvMoney.setText(MathUtil.doubleTrans(taskBean.getCostOrderPrice()) + getString(R.string.money));
        tvTitle.setText(taskBean.getPubTitle());
        tvContent.setText(taskBean.getPubContent());

        tvLimit.setVisibility(View.VISIBLE);
        tvLanguage.setVisibility(View.VISIBLE);

        // Shows the language pair as "from/to", using the localized names when isZh is true and
        // the English names otherwise.
        if(WorldUtils.getInstance().isZh()){
            tvLanguage.setText(taskBean.getFromLangName()+"/"+taskBean.getToLangName());
        }
        else{
            tvLanguage.setText(taskBean.getFromLangEn()+"/"+taskBean.getToLangEn());
        }

        // isHasDayOrHour selects the format. "1" shows both the day and hour parts, "2" only days,
        // "3" only hours, and any other value shows compTime unchanged. dayHourChange("2", …)
        // yields the day part and dayHourChange("3", …) the hour part.
        if(WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("1")){
            tvLimit.setText(getString(R.string.time_limit)+getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("2",taskBean.getCompTime())+getString(R.string.app_space)+getString(R.string.app_days)+getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("3",taskBean.getCompTime())+getString(R.string.app_space)+getString(R.string.app_hours));
        }
        else if(WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("2")){
            tvLimit.setText(getString(R.string.time_limit)+getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("2",taskBean.getCompTime())+getString(R.string.app_space)+getString(R.string.app_days));
        }
        else if(WorldUtils.getInstance().isHasDayOrHour(taskBean.getCompTime()).equals("3")){
            tvLimit.setText(getString(R.string.time_limit)+getString(R.string.app_space)+WorldUtils.getInstance().dayHourChange("3",taskBean.getCompTime())+getString(R.string.app_space)+getString(R.string.app_hours));
        }
        else{
            tvLimit.setText(getString(R.string.time_limit)+getString(R.string.app_space)+taskBean.getCompTime());
        }

        //0待付款 1待接单 2待完成
        if(taskBean.getStatus().equals("0")){
            //待付款
            tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_blue_green);
            tvStatus.setText(getString(R.string.app_to_be_paid));
        }
        else if(taskBean.getStatus().equals("1")){
            //待接单
            tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_red);
            tvStatus.setText(getString(R.string.app_waiting));
        }
        else if(taskBean.getStatus().equals("2")){
            //待完成
            tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
            tvStatus.setText(getString(R.string.app_ongoing_task));
        }
        else if(taskBean.getStatus().equals("3")){
            // Status "3" gets the same orange icon and ongoing text as "2"; any other status
            // leaves both status views as the layout set them.
            tvStatusIcon.setBackgroundResource(R.drawable.status_tv_bg_orange);
            tvStatus.setText(getString(R.string.app_ongoing_task));
        }

        // Loads the publisher's avatar from the face value into civPhoto.
        UserPhotoUtil.isEmptyUserPhoto(this,null,civPhoto,taskBean.getFace());

        if (taskBean.getPubUrl() != null) {
            // The comma split appends in order. For example, "a.jpg,b.jpg" adds two entries, and
            // position 1 in the grid opens b.jpg.
            String[] sourceStrArray=taskBean.getPubUrl().split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                taskBarURL.add(sourceStrArray[i]);
            }

            mgvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Opens the browser at the tapped position over the full-size list, using the
                    // tapped cell as the source view.
                    MNImageBrowser.showImageBrowser(TaskDetailsActivity.this, view, position, 0, taskBarURL);
                }
            });
        }

        if (taskBean.getPubUrl_slt() != null) {
            String[] smallSourceStrArray=taskBean.getPubUrl_slt().split(",");
            for (int i = 0; i < smallSourceStrArray.length; i++) {
                smallTaskBarURL.add(smallSourceStrArray[i]);
            }


            // "" still splits into one empty entry, which has already been added to
            // smallTaskBarURL, but the grid is hidden in that case. When pubUrl_slt is null, this
            // block is skipped and the grid keeps its layout visibility.
            if(taskBean.getPubUrl_slt().equals("null")||taskBean.getPubUrl_slt().equals("")){
                mgvPicture.setVisibility(View.GONE);
            }
            else {
                mgvPicture.setVisibility(View.VISIBLE);

                mAdapter = new TaskPicturesAdapter(this, smallTaskBarURL, R.layout.item_pictures);
                mgvPicture.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // The failure text itself is not shown. NetWorkLinstener.noWorkOrlangTime handles the
        // notice, and only while the activity is not finishing.
        if(!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}

/*
 * Runs the screen where a user publishes a task with a title, a description, a source and a target
 * language, a completion time, a price, optional photos and an optional reminded user. Sending
 * goes through SendTaskPresenter in one or two steps: when photos are chosen they are uploaded
 * first and the returned URLs kept in pubUrl and pubUrlSlt, then the task message is uploaded. The
 * ISendTaskView getters expose the form values for that upload. A successful message upload keeps
 * the response in result, and dismissing the progress HUD then opens PayActivity with its pre-pay
 * order. A local payment-success broadcast closes the activity, and CommonPresenter supplies the
 * language list that replaces two built-in defaults.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.SendLanguageAdapter;
import com.example.swp.suiyiliao.adapter.TaskPictureAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.iviews.ISendTaskView;
import com.example.swp.suiyiliao.library.pickerview.PickerScrollView;
import com.example.swp.suiyiliao.library.pickerview.Pickers;
import com.example.swp.suiyiliao.library.util.MyGridView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.presenter.SendTaskPresenter;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.EdittextUtils;
import com.example.swp.suiyiliao.utils.KeyBoardUtils;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.utils.WorldUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发布任务
 */
public class MissionActivity extends BaseAppCompatActivity implements ICommonView, TaskPictureAdapter.ItemDeleteClickListener, AdapterView.OnItemClickListener, ISendTaskView, View.OnTouchListener, SVProgressHUD.SVProgressHUDListener {
    /**
     * Request codes: 101 tags the camera and storage permission request, and 102 and 103 tag the
     * photo picker and preview results handled in onActivityResult.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 101;
    private static final int REQUEST_CAMERA_CODE = 102;
    private static final int REQUEST_PREVIEW_CODE = 103;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_left_language)
    TextView tvLeftLanguage;
    @Bind(R.id.rlt_left)
    RelativeLayout rltLeft;
    @Bind(R.id.tv_right_language)
    TextView tvRightLanguage;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rlt_right)
    RelativeLayout rltRight;
    @Bind(R.id.tv_language_change)
    TextView tvLanguageChange;
    @Bind(R.id.et_task_title)
    EditText etTaskTitle;
    @Bind(R.id.et_task_content)
    EditText etTaskContent;
    @Bind(R.id.tv_word_number)
    TextView tvWordNumber;
    @Bind(R.id.mgv_picture)
    MyGridView mgvPicture;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_day_time)
    TextView tvDayTime;
    @Bind(R.id.iv_picture)
    ImageView ivPicture;
    @Bind(R.id.rlt_time)
    RelativeLayout rltTime;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_trans_persion)
    TextView tvTransPersion;
    @Bind(R.id.llt_remind_persion)
    LinearLayout lltRemindPersion;
    @Bind(R.id.btn_send_task)
    Button btnSendTask;
    @Bind(R.id.osv_scrollview)
    ScrollView scrollview;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    /**
     * Request code for the RemindActivity result. Its value keeps it apart from 101 to 103 in
     * onActivityResult's switch.
     */
    private static final int TRANSLATEED_PERSION = 104;
    /**
     * Recreated by initImagePath every time imagePaths changes.
     */
    private TaskPictureAdapter mPictureAdapter;
    private String mUserId;
    private List<Pickers> listDays;
    private List<Pickers> listTimes;
    private String pickDay, pickTime;
    private IntentFilter mFilter;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * imagePaths backs the grid and may end with the "MINE_GIVEN" placeholder tile. picutreList is
     * rebuilt from a clone of it, with the placeholder removed, whenever only real photo paths are
     * needed.
     */
    private ArrayList<String> imagePaths, picutreList;
    /**
     * defaultImg and cenPosition hold the tapped grid item and its index from onItemClick until
     * the permission callback runs.
     */
    private String defaultImg;
    private int cenPosition;
    /**
     * contentView and popupWindow belong to the time picker. They are built once in initTimePop
     * and reused by showTimePopupWindow.
     */
    private View contentView;
    private PopupWindow popupWindow;
    private List<CommonBean.DataBean.DictsListBean> mLanguageList;
    /**
     * leftLanguage is sent as the source language and rightLanguage as the target, via
     * getFromLangId and getToLangId. otherLanguage only serves as the temporary while the two are
     * swapped.
     */
    private CommonBean.DataBean.DictsListBean leftLanguage, rightLanguage, otherLanguage;
    /**
     * isLeft records which side opened the language list. isEmpty marks that a language tap came
     * in before the list had loaded, so commonSuccess opens the list when it arrives.
     */
    private boolean isLeft, isEmpty;
    private SendTaskPresenter mPresenter;
    /**
     * pubUrl and pubUrlSlt stay null until an image upload succeeds, so a task sent without photos
     * carries null for both.
     */
    private String pubUrl, pubUrlSlt, nickName;
    /**
     * Response of the task message upload, kept for onSVProgressHUDDismissed to build the payment
     * screen.
     */
    private TaskSendBean result;
    private ServicedTrans.DataBean.ServicedTransBean transBean;
    private CommonPresenter commonPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mission;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        /**
         *  设置输入过滤
         */
        EdittextUtils.setEtFilter(this, etTaskTitle);
        EdittextUtils.setEtFilter(this, etTaskContent);
        /**
         * 监听输入框
         */
        etTaskTitle.addTextChangedListener(mTextTitleWatcher);
        etTaskContent.addTextChangedListener(mDescriptionWatcher);
        etMoney.addTextChangedListener(mEmptyWatcher);
        // The touch listener lets the description box scroll its own text inside the outer
        // ScrollView; see onTouch.
        etTaskContent.setOnTouchListener(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.send_tasks));
    }

    @Override
    protected void initListeners() {
        // The title bar's left control closes the screen without keeping anything typed.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Grid taps go to onItemClick, which leads to either the photo picker or the preview.
        mgvPicture.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The language request starts here. Its answer arrives in commonSuccess, which replaces
        // the defaults that initLanguage sets below.
        commonPresenter = new CommonPresenter(this);
        commonPresenter.attachView(this);
        commonPresenter.common();
        // The send presenter is attached before any button can reach isEmptySendTask.
        mPresenter = new SendTaskPresenter(this);
        mPresenter.attachView(this);
        /**
         * 初始化语言
         */
        initLanguage();
        /**
         * 注册广播
         */
        registerBroadCast();
        /**
         * 获取userId
         */
        mUserId = SharedPreferencesHelper.getPrefString(this, "userID", "");
        // The user id and nick name are read once and returned by getPubId and getPubName as the
        // publisher. Both fall back to an empty string when they are not stored.
        nickName = SharedPreferencesHelper.getPrefString(this, "nickName", "");
        // The list starts empty, so until commonSuccess fills it, setLanguage requests the list
        // again instead of opening the popup.
        mLanguageList = new ArrayList<>();

        /**
         * 图片初始化
         */
        imagePaths = new ArrayList<>();
        picutreList = new ArrayList<>();
        // With an empty list initImagePath adds only the placeholder, so the grid opens showing a
        // single add tile.
        initImagePath(imagePaths);
        /**
         * 初始化时间选择Dialog
         */
        initTime();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from registerBroadCast so the local broadcast manager no longer
        // holds it once the activity is destroyed.
        super.onDestroy();
        /**
         * 销毁广播
         */
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paySuccessReceiver);
    }

    /**
     * 注册付款成功的广播
     */
    private void registerBroadCast() {

        mFilter = new IntentFilter();
        // Only this action is delivered to the receiver. LocalBroadcastManager passes broadcasts
        // only within the app's own process.
        mFilter.addAction("com.syl.payment.pay.success.order");
        paySuccessReceiver = new PaySuccessReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(paySuccessReceiver, mFilter);
    }

    /**
     * Finishes the activity when the payment-success action arrives. The action check in onReceive
     * repeats the filter.
     */
    private class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.syl.payment.pay.success.order")) {
                finish();
            }
        }
    }

    /**
     * 初始化时间选择Dialog
     */
    private void initTime() {

        // Each DayContent label is paired with the DayId at the same index, so DayContent must be
        // at least as long as DayId. The time loop does the same with TimeContent and TimeId.
        listDays = new ArrayList<>();
        for (int i = 0; i < BaseConstants.DayId.length; i++) {
            listDays.add(new Pickers(BaseConstants.DayContent[i], BaseConstants.DayId[i]));
        }
        listTimes = new ArrayList<>();
        for (int i = 0; i < BaseConstants.TimeId.length; i++) {
            listTimes.add(new Pickers(BaseConstants.TimeContent[i], BaseConstants.TimeId[i]));
        }
        initTimePop();
    }

    private void initTimePop() {
        // Built once and reused. The true flag in the constructor makes the popup focusable, and
        // outside touches dismiss it together with the background drawable set further down.
        contentView = LayoutInflater.from(this).inflate(R.layout.item_time_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupWindow.setTouchable(true);
        //实现点击PopupWindow外部，关闭PopupWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        PickerScrollView psvLeft = (PickerScrollView) contentView.findViewById(R.id.psv_left);
        PickerScrollView psvRight = (PickerScrollView) contentView.findViewById(R.id.psv_right);
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
        // pickDay and pickTime change only through these callbacks. They hold the last labels
        // selected on each wheel, and chooseTime reads them when the confirm button is pressed.
        psvLeft.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                pickDay = pickers.getShowConetnt();
            }
        });
        psvRight.setOnSelectListener(new PickerScrollView.onSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                pickTime = pickers.getShowConetnt();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //加载数据
        psvLeft.setData(listDays);
        psvRight.setData(listTimes);
        //设置默认选中位置
        psvLeft.setSelected(0);
        psvRight.setSelected(0);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // However the popup closes, full window opacity is restored, undoing the 0.5 dim set in
        // showTimePopupWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Builds the label from the two picks, judged by isEmpty. With both set it is day, a space,
     * then time, e.g. "2 天" and "3 小时" give "2 天 3 小时". With only one set, only that part is used.
     * With neither set, a toast appears and timeShow stays empty.
     */
    private void chooseTime() {
        String timeShow = "";
        if (isEmpty(pickDay) && isEmpty(pickTime)) {
            timeShow = pickDay + " " + pickTime;
        } else if (isEmpty(pickDay)) {
            timeShow = pickDay;
        } else if (isEmpty(pickTime)) {
            timeShow = pickTime;
        } else {
            ToastUtils.showShort(this, getString(R.string.time_not_allow_empty));
        }
        // An empty label leaves the popup open and shows ivPicture. Otherwise ivPicture is hidden,
        // the popup closes and the label is written with its unit characters coloured.
        if (TextUtils.isEmpty((timeShow.toString().trim()))) {
            ivPicture.setVisibility(View.VISIBLE);
        } else {
            ivPicture.setVisibility(View.GONE);
            popupWindow.dismiss();
            // The ends add the unit lengths, 1 and 2 characters. For "2 天 3 小时", dayStart is 2 and
            // dayEnd 3, and timeStart is 6 and timeEnd 8, so only the unit characters turn orange.
            int dayStart = timeShow.indexOf("天");
            int dayEnd = dayStart + String.valueOf("天").length();
            int timeStart = timeShow.indexOf("小时");
            int timeEnd = timeStart + String.valueOf("小时").length();
            //获取输入的内容
            SpannableStringBuilder style = new SpannableStringBuilder(timeShow);
            // A unit that is missing (-1) or found at index 0 gets no span.
            if (dayStart > 0) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
                        dayStart, dayEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (timeStart > 0) {
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)),
                        timeStart, timeEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvDayTime.setText(style);
        }
    }

    /**
     * Returns true only for a non-empty value other than "0 小时" and "0 天". False means the pick
     * does not count toward the label.
     */
    private Boolean isEmpty(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        } else if (time.equals("0 小时")) {
            return false;
        } else if (time.equals("0 天")) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read after the permission result, in onBasicPermissionSuccess.
        cenPosition = position;
        defaultImg = (String) parent.getItemAtPosition(position);
        rPermissions();
    }

    private void initImagePath(ArrayList<String> imagePaths) {
        // The placeholder is removed first so it appears at most once and always last. A
        // placeholder is added only below six photos: 3 photos give 4 tiles, while 6 photos give 6
        // tiles and no add tile.
        cleanDefault(imagePaths);
        if (imagePaths.size() < 6) {
            imagePaths.add("MINE_GIVEN");
        }
        // A new adapter is built on every call, so the grid is rebuilt from imagePaths rather than
        // notified of a change.
        mPictureAdapter = new TaskPictureAdapter(this, imagePaths, R.layout.item_send_task_picture);
        mgvPicture.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemDeleteClickListener(this);
    }

    private void cleanDefault(List<String> imagePaths) {
        // Removal goes through the iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        for (Iterator<String> stuIter = imagePaths.iterator(); stuIter.hasNext(); ) {
            if (stuIter.next().equals("MINE_GIVEN")) {
                stuIter.remove();
            }
        }
    }

    private void rPermissions() {
        // Camera and storage-write permissions are requested together. MPermission then calls the
        // method annotated for code 101 as granted or denied.
        MPermission
                .with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the platform result to MPermission, which dispatches to the @OnMPermissionGranted
        // or @OnMPermissionDenied method matching the request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        // Cloning leaves imagePaths and its placeholder untouched, while the copy drops the
        // placeholder and keeps only real photos.
        picutreList = (ArrayList<String>) imagePaths.clone();
        cleanDefault(picutreList);
        // A tap on the placeholder opens the multi-select picker, preloaded with the current
        // photos and capped at 6 in total. A tap on a photo opens the preview at that index, which
        // matches picutreList because the placeholder is always last.
        if ("MINE_GIVEN".equals(defaultImg)) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.MULTI);
            intent.setShowCarema(true); // 是否显示拍照
            intent.setMaxTotal(6); // 最多选择照片数量
            intent.setSelectedPaths(picutreList); // 已选中的照片地址， 用于回显选中状态
            startActivityForResult(intent, REQUEST_CAMERA_CODE);
        } else {
            PhotoPreviewIntent intent = new PhotoPreviewIntent(this);
            intent.setCurrentItem(cenPosition);
            intent.setPhotoPaths(picutreList); // 需要预览图片浏览的地址列表
            startActivityForResult(intent, REQUEST_PREVIEW_CODE);
        }
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        ToastUtils.showShort(this, getString(R.string.you_are_not_authorize_you_need_go_to_authorize));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // The picker returns the whole new selection, so imagePaths is replaced rather
                    // than appended to.
                    ArrayList<String> pList = data.getStringArrayListExtra("select_result");
                    imagePaths.clear();
                    for (int i = 0; i < pList.size(); i++) {
                        String path = pList.get(i);
                        // A remote path is swapped for the file ImageLoader has on disk when one
                        // is cached. Uncached remote paths and local paths are kept as given.
                        if (path.contains("http://") || path.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(path) == null) {
                                imagePaths.add(path);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(path).getPath());
                            }
                        } else {
                            imagePaths.add(path);
                        }
                    }
                    initImagePath(imagePaths);
                    break;
                case REQUEST_PREVIEW_CODE:
                    // The preview result replaces imagePaths with the same remote-to-cached-file
                    // mapping as the picker case.
                    ArrayList<String> showListPhoto = data.getStringArrayListExtra("preview_result");
                    imagePaths.clear();
                    for (int i = 0; i < showListPhoto.size(); i++) {
                        String path = showListPhoto.get(i);
                        if (path.contains("http://") || path.contains("https://")) {
                            if (ImageLoader.getInstance().getDiskCache().get(path) == null) {
                                imagePaths.add(path);
                            } else {
                                imagePaths.add(ImageLoader.getInstance().getDiskCache().get(path).getPath());
                            }
                        } else {
                            imagePaths.add(path);
                        }
                    }
                    initImagePath(imagePaths);
                    break;
                case TRANSLATEED_PERSION:
                    // The chosen user comes back serialized under "TRANS_PERSION"; only its nick
                    // name is displayed.
                    transBean = null;
                    transBean = (ServicedTrans.DataBean.ServicedTransBean) data.getSerializableExtra("TRANS_PERSION");
                    tvTransPersion.setText(transBean.getNickName());
                    break;
            }
        }
    }

    /**
     * 初始化语言
     */
    private void initLanguage() {

        // Defaults until commonSuccess: id 1 with the Chinese string on the left and id 2 with the
        // English string on the right. Each name is also stored as the English name.
        leftLanguage = new CommonBean.DataBean.DictsListBean();
        leftLanguage.setId(1);
        leftLanguage.setName(getString(R.string.app_language_chinese));
        leftLanguage.setName_en(getString(R.string.app_language_chinese));
        rightLanguage = new CommonBean.DataBean.DictsListBean();
        rightLanguage.setId(2);
        rightLanguage.setName(getString(R.string.app_language_english));
        rightLanguage.setName_en(getString(R.string.app_language_english));
        setName();
    }

    private void setName() {
        // A Chinese locale, as reported by WorldUtils, shows name; any other locale shows name_en.
        if (WorldUtils.getInstance().isZh()) {
            tvLeftLanguage.setText(leftLanguage.getName());
            tvRightLanguage.setText(rightLanguage.getName());
        } else {
            tvLeftLanguage.setText(leftLanguage.getName_en());
            tvRightLanguage.setText(rightLanguage.getName_en());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and connects the @OnClick method through the generated
        // MissionActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlt_left, R.id.rlt_right, R.id.tv_language_change, R.id.rlt_time,
            R.id.llt_remind_persion, R.id.btn_send_task, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_left:
                // isLeft tells the popup's item handler which side to update.
                isLeft = true;
                setLanguage(view);
                break;
            case R.id.rlt_right:
                isLeft = false;
                setLanguage(view);
                break;
            case R.id.tv_language_change:
                // Swaps by reference through otherLanguage, so source and target trade places with
                // their ids and names intact.
                otherLanguage = rightLanguage;
                rightLanguage = leftLanguage;
                leftLanguage = otherLanguage;
                setName();
                break;
            case R.id.rlt_time:
                showTimePopupWindow();
                break;
            case R.id.llt_remind_persion:
                // The chosen user comes back in onActivityResult under request code 104.
                Intent intent = new Intent(this, RemindActivity.class);
                startActivityForResult(intent, TRANSLATEED_PERSION);
                break;
            case R.id.btn_send_task:
                isEmptySendTask();
                break;
            case R.id.tv_money:
                // Tapping the amount label moves focus into etMoney, places the cursor at the end
                // and opens the soft keyboard.
                etMoney.requestFocus();
                etMoney.setSelection(etMoney.getText().length());
                KeyBoardUtils.setIMM(this, etMoney, true);
                break;
        }
    }

    /**
     * Checks run in this order and only the first failure is shown: title, content, time (empty or
     * "0 天 0 小时"), empty price, then price of 4 or less. The price is parsed with Double.valueOf,
     * so "4" is rejected and "4.5" passes.
     */
    private void isEmptySendTask() {
        if (TextUtils.isEmpty(etTaskTitle.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.title_not_allow_empty));
        } else if (TextUtils.isEmpty(etTaskContent.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.context_not_empty));
        } else if (TextUtils.isEmpty(tvDayTime.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.time_not_allow_empty));
        } else if (tvDayTime.getText().toString().trim().equals("0 天 0 小时")) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.time_not_allow_empty));
        } else if (TextUtils.isEmpty(etMoney.getText().toString().trim())) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.price_not_allow_empty));
        } else if (Double.valueOf(etMoney.getText().toString().trim()) <= 4) {
            SVProgressHUD.showErrorWithStatus(this, getString(R.string.price_is_low));
        } else {
            //判断图片列表是否为空
            picutreList = (ArrayList<String>) imagePaths.clone();
            cleanDefault(picutreList);
            if (picutreList.size() < 1) {
                mPresenter.uploadTaskMessage();
                SVProgressHUD.showWithStatus(this, getString(R.string.task_submission));
            } else {
                mPresenter.uploadTaskImg();
            }
        }
    }

    private void setLanguage(View view) {
        // With at least two languages loaded, the list opens. Otherwise the list is requested
        // again and isEmpty makes commonSuccess open it once it arrives.
        if (mLanguageList.size() > 1) {
            showPopupWindow(view);
        } else {
            commonPresenter.common();
            isEmpty = true;
        }
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 with at least two entries replaces mLanguageList and resets left and right to the
        // first two entries, discarding any earlier choice or swap. The values are copied into the
        // existing beans, not shared with the list.
        if (result.getCode() == 0) {
            if (result.getData().getDictsList().size() > 1) {
                mLanguageList.clear();
                mLanguageList.addAll(result.getData().getDictsList());
                leftLanguage.setId(result.getData().getDictsList().get(0).getId());
                leftLanguage.setName(result.getData().getDictsList().get(0).getName());
                leftLanguage.setName_en(result.getData().getDictsList().get(0).getName_en());
                rightLanguage.setId(result.getData().getDictsList().get(1).getId());
                rightLanguage.setName(result.getData().getDictsList().get(1).getName());
                rightLanguage.setName_en(result.getData().getDictsList().get(1).getName_en());
                setName();

                // A language tap that came before the list loaded is replayed here, always
                // anchored under rltLeft. isEmpty is cleared first so the replay happens only
                // once.
                if (isEmpty) {
                    isEmpty = false;
                    setLanguage(rltLeft);
                }
            } else {
                ToastUtils.showShort(this, "语种请求失败，请稍后重试！");
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void ItemDeleteClickListener(int position) {
        // position indexes imagePaths. Rebuilding re-adds the placeholder when the count drops
        // below six.
        imagePaths.remove(position);
        initImagePath(imagePaths);
    }


    private void showPopupWindow(View view) {

        // Unlike the time picker, a new language popup is built on every call. Its local
        // contentView and popupWindow shadow the fields, so the time popup is left alone.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_language_sendtask, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置可触摸
        popupWindow.setTouchable(true);
        ListView lvLanguage = (ListView) contentView.findViewById(R.id.lv_language);
        View title = (View) contentView.findViewById(R.id.view_title);
        // Tapping the title strip closes the list without changing either language.
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        lvLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The entry's id and both names are copied into the side chosen by isLeft, so the
                // beans stay separate from the mLanguageList entries.
                if (isLeft) {
                    leftLanguage.setId(mLanguageList.get(position).getId());
                    leftLanguage.setName(mLanguageList.get(position).getName());
                    leftLanguage.setName_en(mLanguageList.get(position).getName_en());

                } else {
                    rightLanguage.setId(mLanguageList.get(position).getId());
                    rightLanguage.setName(mLanguageList.get(position).getName());
                    rightLanguage.setName_en(mLanguageList.get(position).getName_en());
                }
                setName();
                popupWindow.dismiss();
            }
        });
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // On API 24 the popup is placed with showAtLocation at the anchor's screen y plus its
        // height, just below the anchor. Other API levels use showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            popupWindow.showAsDropDown(view);
        }
        // Dims the window behind the list; the dismiss listener restores it.
        setBackgroundAlpha(0.5f);

        // The adapter is set after the popup is shown. It uses the same mLanguageList that the
        // click handler reads by position.
        SendLanguageAdapter languageAdapter = new SendLanguageAdapter(this, mLanguageList, R.layout.item_contact_language);
        lvLanguage.setAdapter(languageAdapter);
    }

    @Override
    public void onFailure(String failedMessage) {
        // Nothing is logged or shown once the activity is finishing.
        if (!isFinishing()) {
            L.e(failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_task_title, R.id.et_task_content, R.id.et_money};
    }

    @Override
    public View[] filterViewByIds() {
        View[] views = new View[]{etTaskTitle, etTaskContent, etMoney};
        return views;
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's own window: 0.5 dims the screen behind a popup and
        // 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void showTimePopupWindow() {
        // Shows the popup from initTimePop at the bottom of the window. Its dismiss listener
        // restores the alpha.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public List<String> getTaskImageFile() {
        // Builds the upload list from the current photos without the placeholder, replacing each
        // http or https path with the file ImageLoader cached for it. Any exception in the loop is
        // caught, a retry toast is shown and the paths gathered so far are returned. On success it
        // also opens the submission HUD.
        ArrayList<String> image = new ArrayList<String>();
        try {
            picutreList = (ArrayList<String>) imagePaths.clone();
            cleanDefault(picutreList);
            image.clear();
            for (int i = 0; i < picutreList.size(); i++) {
                String urlMnt = "";
                if (picutreList.get(i).contains("http://") || picutreList.get(i).contains("https://")) {
                    urlMnt = ImageLoader.getInstance().getDiskCache().get(picutreList.get(i)).getPath();
                } else {
                    urlMnt = picutreList.get(i);
                }
                image.add(urlMnt);
            }
            SVProgressHUD.showWithStatus(this, getString(R.string.data_submission));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(this, "抱歉,请重试！");
        }
        return image;
    }

    @Override
    public String getPubId() {
        return mUserId;
    }

    @Override
    public String getPubName() {
        return nickName;
    }

    @Override
    public String getPubTitle() {
        return etTaskTitle.getText().toString().trim();
    }

    @Override
    public String getPubContent() {
        return etTaskContent.getText().toString().trim();
    }

    @Override
    public String getPubUrl() {
        return pubUrl;
    }

    @Override
    public String getPubUrlSlt() {
        return pubUrlSlt;
    }

    @Override
    public String getPubPrice() {
        return etMoney.getText().toString().trim();
    }

    @Override
    public String getCompTime() {
        // Removes every space, e.g. "2 天 3 小时" becomes "2天3小时".
        return tvDayTime.getText().toString().trim().replaceAll(" ", "");
    }

    @Override
    public String getFromLangId() {
        // Ids are sent as strings, e.g. the default source id 1 becomes "1".
        return String.valueOf(leftLanguage.getId());
    }

    @Override
    public String getToLangId() {
        return String.valueOf(rightLanguage.getId());
    }

    @Override
    public void remindTaskSuccess(ServicedTrans result) {

    }

    @Override
    public void uploadTaskImgSuccess(TaskImagesBean result) {
        // Responses are ignored once the activity is finishing. Code 0 stores the returned URLs
        // for getPubUrl and getPubUrlSlt and starts the message upload as the second step; any
        // other code shows the response text as an error.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                pubUrl = result.getData().getPubUrl();
                pubUrlSlt = result.getData().getPubUrl_slt();
                mPresenter.uploadTaskMessage();
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    @Override
    public void uploadTaskMessageSuccess(TaskSendBean result) {
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                L.e(result.getText());
                L.e(result.getData().toString());
                // Stored for onSVProgressHUDDismissed. The listener is set before dismiss, so the
                // payment screen opens only after the HUD has gone.
                this.result = result;

                SVProgressHUD.setListener(this,this);
                SVProgressHUD.dismiss(this);
            } else {
                SVProgressHUD.showErrorWithStatus(this, result.getText());
            }
        }
    }

    @Override
    public void onSVProgressHUDDismissed() {
        // Reads the pre-pay order saved by uploadTaskMessageSuccess; the cost price and the order
        // id are converted to strings before being passed.
        PayActivity.start(MissionActivity.this, "3", result.getData().getPrePayOrderInfo().getOrderPrice(),
                result.getData().getPrePayOrderInfo().getCostOrderPrice() + "",
                result.getData().getPrePayOrderInfo().getDiscount(),
                result.getData().getPrePayOrderInfo().getOId() + "",
                result.getData().getPrePayOrderInfo().getIsNeedPwdFlag(),
                result.getData().getPrePayOrderInfo().getRedPacket(),"");
    }

    /**
     * While the description can scroll, the parent ScrollView is asked not to intercept touches,
     * so a drag scrolls the text. On ACTION_UP interception is allowed again, and returning false
     * keeps the EditText's normal touch handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 解决scrollview中嵌套EditText导致不能上下滚动的问题
        if (view.getId() == R.id.et_task_content && canVerticalScroll(etTaskContent)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    /**
     * Compares the text layout height with the visible height inside the compound padding.
     * Example: content 600 and visible 400 give a difference of 200; scrollY 0 passes by 0 < 199
     * and scrollY 200 passes by 200 > 0, so any overflowing content counts as scrollable. Equal
     * heights return false at the check below, and shorter content fails both tests at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 发布标题的监听
     * 限制最多输入数量
     * 需求为  不能多于二十个字符
     */
    private TextWatcher mTextTitleWatcher = new TextWatcher() {

        // before is set only in beforeTextChanged. onTextChanged's parameter of the same name
        // shadows it there, so the field keeps the length before the edit.
        private int editEnd;//EditText最后光标所在位置
        private CharSequence temp;//变化后的文本
        private int before;//变化前的文本长度

        private int insertCur;//新增文本的位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            before = etTaskTitle.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
            insertCur = start;

        }

        @Override
        public void afterTextChanged(Editable s) {
            editEnd = etTaskTitle.getSelectionEnd();

            // Cuts the inserted text back to 20 characters. Example: with 18 characters, pasting 5
            // at the end gives temp length 23, insertCur 18 and editEnd 23, so delete(20, 23)
            // leaves 20. setTextKeepState keeps the cursor position.
            if (temp.length() > 20) {
                s.delete(insertCur + 20 - before, editEnd);
                etTaskTitle.setTextKeepState(s);
            }
            int len = s.toString().length();
            // At 20 characters or more an info HUD appears and the keyboard is forced closed,
            // including when exactly 20 are typed.
            if (len >= 20) {
                SVProgressHUD.showInfoWithStatus(MissionActivity.this, "字数已达最大限制!");
                KeyBoardUtils.hideInputForce(MissionActivity.this);
            }
        }
    };

    /**
     * 发布内容的监听
     * 限制最多输入数量
     * 需求为   不能多于二百个字符
     */
    private TextWatcher mDescriptionWatcher = new TextWatcher() {

        private int editEnd;//EditText最后光标所在位置
        private CharSequence temp;//变化后的文本
        private int before;//变化前的文本长度

        private int insertCur;//新增文本的位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            before = etTaskContent.getText().toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter shows the new length. The deletion below fires this watcher again, so
            // the counter ends at the trimmed length.
            tvWordNumber.setText("(" + s.length() + "/200字)");

            temp = s;
            insertCur = start;

        }

        @Override
        public void afterTextChanged(Editable s) {
            editEnd = etTaskContent.getSelectionEnd();

            // Same trimming as the title, with a 200 limit. Example: with 195 characters,
            // inserting 10 at position 195 gives delete(200, 205).
            if (temp.length() > 200) {
                s.delete(insertCur + 200 - before, editEnd);
                etTaskContent.setTextKeepState(s);
            }
        }
    };

    /**
     * 金额输入的监听
     */
    private TextWatcher mEmptyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // tvHint is visible only while the amount is empty.
            if (TextUtils.isEmpty(charSequence)) {
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // A lone "0" is cleared. Clearing fires this watcher again, and its empty branches
            // show the hint and blank tvMoney.
            if (text.length() == 1 && text.equals("0")) {
                s.clear();
            } else if (TextUtils.isEmpty(text)) {
                tvMoney.setText("");
            } else {
                // A non-empty amount is parsed with Integer.valueOf and shown after the unit text,
                // e.g. "25" gives " 元  =  25" followed by the app_talk_money string.
                tvMoney.setText(" 元  =  " + Integer.valueOf(text) * 1 + getString(R.string.app_talk_money));
            }
        }
    };
}

/*
 * Runs a multi-person audio room whose role comes from the "type" extra: "1" the caller, "2" an
 * invited third party, "3" the translator. initData reads the stored identity and the extras, and
 * the permission check then leads to startRtc, which joins the room and sends a role-specific IM
 * message whose remote extension carries a "remind" key. The role flags, the mData avatar list and
 * the timers are shared by the message observer, the AVChat callbacks and the click handlers.
 * Leaving goes through a dialog and then TranslationPresenter.stopService, whose success opens
 * payment for a timed caller and finishes. onDestroy tears the session down.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.AddUserBean;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Gets room events as the AVChatStateObserver that startRtc registers and onDestroy removes, and
 * gets TranslationPresenter results through ITranslationView.
 */
public class CallActivity extends BaseAppCompatActivity implements AVChatStateObserver,ITranslationView {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind.
     */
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
    @Bind(R.id.civ_me_header)
    CircleImageView mCivMeHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.civ_company_header)
    CircleImageView mCivCompanyHeader;
    @Bind(R.id.iv_invite_waiting)
    ImageView mIvInviteWaiting;
    @Bind(R.id.rlt)
    RelativeLayout mRlt;
    @Bind(R.id.tv_company_name)
    TextView mTvCompanyName;
    @Bind(R.id.rlt_company)
    RelativeLayout mRltCompany;
    @Bind(R.id.llt)
    LinearLayout mLlt;
    @Bind(R.id.civ_interpreter_header)
    CircleImageView mCivInterpreterHeader;
    @Bind(R.id.tv_interpreter)
    TextView mTvInterpreter;
    @Bind(R.id.tv_mute)
    TextView mTvMute;
    @Bind(R.id.image)
    ImageView mImage;
    @Bind(R.id.btn_time)
    Button mBtnTime;
    @Bind(R.id.chronometer)
    Chronometer mChronometer;
    @Bind(R.id.llt_timing)
    LinearLayout mLltTiming;
    @Bind(R.id.rlt_hang)
    RelativeLayout mRltHang;
    @Bind(R.id.tv_hands_free)
    TextView mTvHandsFree;
    @Bind(R.id.activity_call)
    RelativeLayout mActivityCall;
    /**
     * The 60-second countdown before billing. The caller creates it in initData, a translator
     * creates a new one when a "count_Down" message arrives, and onDestroy cancels it.
     */
    private TimeCount mTimeCount;
    /**
     * Read from the "RoomF" extra and used for joining, leaving and the invitation message.
     */
    private String mGroupName ;//当前通话房间号
    /**
     * Set once hangup has torn down the session. Later calls from the timer task, the polling
     * thread or onDestroy then skip the teardown.
     */
    private boolean destroyRTC;
    /**
     * Schedules the hang-up task after a failed join. Both hangup and the task itself cancel it.
     */
    private Timer timer;
    private String mGroupAccount;//用户名
    private String nickName;//昵称
    private String mHeader;//头像
    /**
     * For types "1", "2" and "3", exactly one of isUser, isInvitePerson and isTranslation ends up
     * true. For any other type all three stay false, and every role-specific branch below does
     * nothing.
     */
    private boolean isInvitePerson = false;//是否是被邀请人
    private boolean isMute = false;//是否静音
    private boolean isSpeaker = false;//是否免提
    private static final int INVITE_FRIEND = 1;
    private boolean isUser = false;//判断是否是用户
    /**
     * Becomes true only when the caller receives "createRoom". stopServiceSuccess opens the
     * payment screen only when it is set.
     */
    private boolean isStartTime = false;//计时是否开始
    private boolean isTranslation = false;//判断是否是翻译官
    private Bitmap mBmp;//背景图
    /**
     * Cleared when an invitation is sent and set when a third participant appears in getUserInfo.
     * The 30-second check in mHandler resets the invite slot only while it is still false.
     */
    private boolean mIsEnter = false;//判断是否进入房间
    private String mYunXinId;//云信ID
    private AnimationDrawable mAnimationDrawable;
    /**
     * Loop flag for roomDissolution. Only onDestroy sets it, so a started polling thread keeps
     * looping until the activity is destroyed.
     */
    private Boolean stopThread = false;//是否停止线程
    //被邀请人推送信息的数据集合
    private List<AddUserBean> mData;
    private MyDialog mDialog;
    private String mType;//类型
    private String mOrderId;
    private String mYxAccid;
    private String mTransAccid1;
    private String mTransAccid;
    /**
     * Read by the presenter through getStopType: "0" when the caller side stops the service, "1"
     * when the translator does.
     */
    private String mStopType;
    private TranslationPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_calling));
        mLltTitle.setBackgroundColor(0x000000);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * The permission check at the end leads to startRtc, so the role, order id, peer accounts and
     * room name that addUser puts into its messages and join call are all set first. The identity
     * comes from the SharedPreferences keys yx_accid, nickName and userface, with empty strings
     * when they are absent.
     */
    @Override
    protected void initData() {
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        timer = new Timer();
        //存放头像的地方
        mData = new ArrayList<>();
        mGroupAccount = SharedPreferencesHelper.getPrefString(this, "yx_accid", "");
        nickName = SharedPreferencesHelper.getPrefString(this, "nickName", "");
        mHeader = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userface", "");
        mType = getIntent().getStringExtra("type");
        // Each role reads different extras. The caller reads its order id under "user_Old" and the
        // translator's account under "yx_TransAccid". The translator reads "translate_Old", the
        // caller's account "yx_accid" and its own "yx_TransAccid". The invited person reads
        // neither, so mOrderId stays null for it.
        if (mType.equals("1")) {
            //主叫人
            mRltCompany.setVisibility(View.VISIBLE);
            mOrderId = getIntent().getStringExtra("user_Old");
            mTransAccid1 = getIntent().getStringExtra("yx_TransAccid");
            isUser = true;
            isTranslation =false;
            isInvitePerson = false;
            // 60000 ms in 1000 ms steps: onTick relabels mBtnTime about once a second, and
            // onFinish hides it.
            mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
            mTimeCount.start();
            // mBmp only seeds the blurred background until target replaces it with a blur of the
            // avatar.
            mBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        } else if (mType.equals("2")) {
            //被邀请人
            isUser = false;
            isInvitePerson = true;
            isTranslation = false;
            mRltCompany.setVisibility(View.VISIBLE);
            isInvitePerson = true;
            isUser = false;
            mBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyi);
        }else if (mType.equals("3")) {//翻译官
            isUser = false;
            isTranslation = true;
            isInvitePerson = false;
            // The translator uses a different placeholder bitmap and hides the third-party slot.
            mBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.fanyiguantouxing);
            mRltCompany.setVisibility(View.GONE);
            mOrderId = getIntent().getStringExtra("translate_Old");
            mYxAccid = getIntent().getStringExtra("yx_accid");
            mTransAccid = getIntent().getStringExtra("yx_TransAccid");
        }
        //接受到的云信房间号
        mGroupName = getIntent().getStringExtra("RoomF");
        // The local user goes in first, at index 0, which getUserInfo always shows in the
        // interpreter slot. onUserLeave never removes this entry.
        AddUserBean addUserBean = new AddUserBean();
        addUserBean.setHeader(mHeader);
        addUserBean.setName(nickName);
        mData.add(addUserBean);
        mTvInterpreter.setText(nickName);
        Glide.with(this).load(mHeader).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivInterpreterHeader);
        // The background is a box-blurred copy of the role bitmap. The null check keeps the
        // layout's own background when no drawable comes back.
        Drawable drawable = BitmapUtils.BoxBlurFilter(mBmp);
        if (drawable != null) {
            mActivityCall.setBackground(drawable);
        }
        // The invited person joins a call already under way, so the countdown button is hidden and
        // the elapsed-time chronometer starts from now.
        if (isInvitePerson) {
            mBtnTime.setVisibility(View.GONE);
            mLltTiming.setVisibility(View.VISIBLE);
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();
        }
        //设置权限
        checkPermission();
        // The permission check just above starts RTC either at once or after the permission
        // result, whether granted or not. The same avatar URL is then loaded again as a 250x250
        // bitmap for target.
        loadImageSimpleTarget(mHeader);
        setXmlFrameAnim();
    }
    /**
     * Only prepares the frame animation. It is started when an invitation is sent and stopped when
     * the third participant joins.
     */
    private void setXmlFrameAnim() {
        mIvInviteWaiting.setBackgroundResource(R.drawable.invite_waiting_anim);
        mAnimationDrawable = (AnimationDrawable) mIvInviteWaiting.getBackground();
    }
    private void loadImageSimpleTarget(String url) {
        Glide.with(this).load(url).asBitmap().into(target);
    }
    //获取图片的信息
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        // Which view gets the avatar depends on the role. The caller shows it in the interpreter
        // header, type "2" in no view, and every other type in the 'me' header. A failed blur is
        // caught and only shows a toast, so the earlier background stays.
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            //这里我简单的将圆形头像设置成Bitmap
            if (mType.equals("1")) {
                mCivInterpreterHeader.setImageBitmap(bitmap);
            } else if (mType.equals("2")) {
                //暂时未做头像背景处理
            } else {
                L.e("bitmap=" + bitmap);
                mCivMeHeader.setImageBitmap(bitmap);
            }
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    mActivityCall.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(CallActivity.this,"背景初始化失败，暂使用默认背景！");
            }
        }
    };
    /**
     * 检查权限
     */
    private void checkPermission() {
        // AVChatManager.checkPermission returns the permissions still missing. An empty list skips
        // the request and goes straight to RTC.
        List<String> lackPermissions = AVChatManager.getInstance().checkPermission(this);
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            // MPermission takes an array, so the list is copied into one.
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }
            MPermission.with(this)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(permissions)
                    .request();
        }
    }
    //权限处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        L.e("123");
        // MPermission matches the request code and calls whichever method is annotated for the
        // outcome, onBasicPermissionSuccess or onBasicPermissionFailed.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    /**
     * The request in checkPermission and the three annotations below share this code. A result
     * only reaches them when all of them use the same value.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 0x100;
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }
    private void onPermissionChecked() {
        /**
         * 开启音频
         */
        startRtc();
    }
    /**
     * RTC is enabled before any parameter is set and before addUser calls joinRoom2. State and
     * message observers are registered before the join, so join-time events such as onUserJoined
     * and replies to addUser's message reach this activity.
     */
    private void startRtc() {
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().observeAVChatState(CallActivity.this, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE,0);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);//开启说话者报告
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        registerObservers(true);
        addUser(mType);
    }
    /**
     * The callback fires later. On success the speaker is forced off to match isSpeaker's initial
     * false, and then one message goes out per role. The translator tells the caller which room
     * and order to use, the caller tells the translator to start its countdown, and the invited
     * person sends nothing.
     */
    private void addUser(final String type) {
        AVChatManager.getInstance().joinRoom2(mGroupName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            public void onSuccess(AVChatData avChatData) {
                AVChatManager.getInstance().setSpeaker(false);
                if (type.equals("3")) {
                    //如果是翻译官推送消息给平台关联人
                    IMMessage message = MessageBuilder.createTextMessage(mYxAccid, SessionTypeEnum.P2P, "很高兴为您服务！");
                    CustomMessageConfig config = new CustomMessageConfig();
                    // Keeps these control messages from raising the recipient's unread count.
                    config.enableUnreadCount = false;
                    message.setConfig(config);
                    Map<String, Object> data = new HashMap<String, Object>();
                    // The receiver keys on "remind". Here "seekTrans" comes with the room name,
                    // the order id and the translator's account.
                    data.put("remind", "seekTrans");
                    data.put("meeting_name", mGroupName);
                    data.put("order_id",mOrderId);
                    data.put("yx_TransAccid",mTransAccid);
                    // 企业翻译（AnsweringActivity）带上讨论组，主叫方据此认出是自己的呼叫
                    data.put("teamId", getIntent().getStringExtra("teamId"));
                    message.setRemoteExtension(data);
                    // 发送消息
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                } else if (type.equals("2")) {

                } else if (type.equals("1")) {
                    //如果是用户推送消息给翻译官
                    IMMessage message = MessageBuilder.createTextMessage(mTransAccid1, SessionTypeEnum.P2P, "谢谢您的服务！");
                    CustomMessageConfig config = new CustomMessageConfig();
                    config.enableUnreadCount = false;
                    message.setConfig(config);
                    Map<String, Object> data = new HashMap<String, Object>();
                    // The translator's incomingMessageObserver reacts to "count_Down" by starting
                    // its own 60-second TimeCount, and when that ends it calls startService.
                    data.put("remind", "count_Down");
                    message.setRemoteExtension(data);
                    // 发送消息,开始计时
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                }
            }
            public void onFailed(int code) {
                L.e("i=" + code);
                // Both failure paths end in onJoinRoomFailed; an exception is reported with code
                // -1.
                onJoinRoomFailed(code, null);
            }
            public void onException(Throwable exception) {
                onJoinRoomFailed(-1, exception);
            }
        });

    }
    /**
     * Leaving is started two ways at once. The polling thread posts a hang-up every 3 s, and the
     * timer task first runs after 1 s. Whichever runs first tears down, and destroyRTC turns the
     * later hangup calls into no-ops. A 404 and any other code take the same steps.
     */
    private void onJoinRoomFailed(int code, Throwable e) {
        new Thread(roomDissolution).start();
        if (code == 404) {
            SVProgressHUD.showErrorWithStatus(CallActivity.this, getString(R.string.room_clean));
            timer.schedule(task, 1000, 1000);
        } else {
            SVProgressHUD.showErrorWithStatus(CallActivity.this,getString(R.string.room_clean));
            timer.schedule(task, 1000, 1000);
        }
    }
    /**
     * Runs on the Timer's background thread, so its work is posted to the UI thread. The
     * isFinishing check stops it from finishing twice, and cancelling the timer ends the
     * one-second repeats.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {

                    if (!isFinishing()) {
                        timer.cancel();
                        hangup();
                        finish();
                    }
                }
            });
        }
    };
    /**
     * Only the first call does anything, because destroyRTC is set at the end even when leaving
     * throws. Local audio is muted before the room is left.
     */
    private void hangup() {
        if (!destroyRTC) {
            if (timer != null) {
                timer.cancel();
            }
            if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                AVChatManager.getInstance().muteLocalAudio(true);
            }
            // Exceptions from leaving or disabling RTC are printed and swallowed, so a caller such
            // as onDestroy carries on with its remaining steps.
            try {
                AVChatManager.getInstance().leaveRoom2(mGroupName, null);
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
                e.printStackTrace();
            }

            destroyRTC = true;
        }
    }
    /**
     * Sleeps 3 s and then posts to handlerTimeCurrent, repeating until onDestroy sets stopThread.
     * Each post calls hangup and finish on the main thread.
     */
    private Runnable roomDissolution = new Runnable() {
        @Override
        public void run() {
            while (!stopThread) {
                try {
                    Thread.sleep(3000);
                    handlerTimeCurrent.sendMessage(handlerTimeCurrent.obtainMessage());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Made with the no-argument Handler constructor while the activity is constructed on the main
     * thread. It is therefore bound to the main looper, and handleMessage runs on the UI thread.
     */
    private Handler handlerTimeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            L.e("读秒======");
            hangup();
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.civ_company_header, R.id.tv_mute, R.id.rlt_hang, R.id.tv_hands_free, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_company_header://邀请第三方
                // Only the caller can invite; other roles ignore the tap. The picked contact comes
                // back in onActivityResult under INVITE_FRIEND.
                if (isUser) {
                    Intent intent = new Intent(this, InvitingThirdPersonActivity.class);
                    startActivityForResult(intent,INVITE_FRIEND);
                }
                break;
            case R.id.tv_mute://静音
                // isMute holds the state before this tap. The icon and the SDK's local mute are
                // set to the opposite state, and then the flag flips.
                if (isMute) {
                    Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.mute_unchecked);
                    if (drawableLeft2 != null) {
                        // setCompoundDrawables draws with the drawable's existing bounds, so they
                        // are first set to its minimum size.
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        mTvMute.setCompoundDrawables(null, drawableLeft2, null, null);
                    }
                    AVChatManager.getInstance().muteLocalAudio(false);
                } else {
                    Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.mute_checked);
                    if (drawableLeft2 != null) {
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        mTvMute.setCompoundDrawables(null, drawableLeft2, null, null);
                    }
                    AVChatManager.getInstance().muteLocalAudio(true);
                }
                isMute = !isMute;
                break;
            case R.id.rlt_hang://离开房间
                // Neither hang-up nor the back arrow leaves directly; leaveRoom asks for
                // confirmation first.
                leaveRoom();
                break;
            case R.id.tv_hands_free://免提
                // Same pattern as mute: isSpeaker is the state before the tap, the icon and
                // speaker route switch, and then the flag flips.
                if (!isSpeaker) {
                    Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.hands_free_checked);
                    if (drawableLeft2 != null) {
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        mTvHandsFree.setCompoundDrawables(null, drawableLeft2, null, null);
                    }
                    AVChatManager.getInstance().setSpeaker(true);
                } else {
                    Drawable drawableLeft2 = getResources().getDrawable(R.mipmap.hands_free_unchecked);
                    if (drawableLeft2 != null) {
                        drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                        mTvHandsFree.setCompoundDrawables(null, drawableLeft2, null, null);
                    }
                    AVChatManager.getInstance().setSpeaker(false);
                }
                isSpeaker = !isSpeaker;
                break;
            case R.id.iv_back:
                leaveRoom();
                break;
        }
    }
    /**
     * 界面返回处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only INVITE_FRIEND with RESULT_OK is handled, so a cancelled pick leaves the screen
        // unchanged. On success the invite slot is locked, the waiting animation starts, the
        // invitee is shown blurred, and a message tells them the room to join.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (INVITE_FRIEND):
                if (resultCode == RESULT_OK) {
                    mYunXinId = data.getStringExtra("YX_id");
                    String header = data.getStringExtra("header");
                    String inviteName = data.getStringExtra("invite_name");
                    L.e("mYunXinId=" + mYunXinId);
                    L.e("CallActivity=" + header);
                    // The slot stays disabled until the 30-second check or an "inviting_hang"
                    // message re-enables it, or until a participant leaves.
                    mCivCompanyHeader.setEnabled(false);
                    mIsEnter = false;
                    mIvInviteWaiting.setVisibility(View.VISIBLE);
                    if (mAnimationDrawable != null) {
                        if (!mAnimationDrawable.isRunning()) {
                            mAnimationDrawable.start();
                        }
                    }
                    mTvCompanyName.setText(inviteName);
                    Glide.with(this).load(header).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).crossFade(1000).bitmapTransform(new BlurTransformation(this, 23, 4)).into(mCivCompanyHeader);
                    //之后的业务逻辑，点击返回后，给被邀请人发消息
                    IMMessage message = MessageBuilder.createTextMessage(mYunXinId, SessionTypeEnum.P2P, nickName + "邀请您加入约翻译房间");
                    Map datas = new HashMap<String, Object>();
                    // The room name travels in the same value as the tag, joined by a comma, as
                    // InvitePeople,<room name>.
                    datas.put("remind", "InvitePeople" + "," + mGroupName);
                    datas.put("transType","about_translation");
                    datas.put("teamId","");
                    datas.put("nickName", nickName);
                    datas.put("header", mHeader);
                    datas.put("translation_user", mGroupAccount);
                    message.setRemoteExtension(datas);
                    //使用消息接受转发的方式处理邀请传输
                    // 在这里约定一个通道，约定一个状态让被邀请人加入房间
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    // 30秒后仍未进入房间则取消邀请
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }, 5000*6);
                }
                break;
        }
    }
    /**
     * Runs on the main looper. what=0 restores the idle invite slot unless mIsEnter shows that the
     * invitee joined, and any exception during the reset is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!mIsEnter) {
                        try {
                            mCivCompanyHeader.setEnabled(true);
                            mIvInviteWaiting.setVisibility(View.GONE);
                            mTvCompanyName.setText(getString(R.string.avview_yaoqing));
                            mCivCompanyHeader.setImageResource(R.mipmap.invitation_third);
                        } catch (Exception e) {
                        }
                    }
                    break;
            }
        }
    };
    /**
     * 离开房间
     */
    private void leaveRoom() {
            // Shows a confirmation dialog. On OK the room is left asynchronously and the dialog
            // closes at once. On success the caller and the translator call stopService with
            // stopType "0" and "1", and its result finishes the screen, while the invited person
            // simply finishes. A failed leave only shows an error, and the screen stays open.
            mDialog = new MyDialog(this);
            mDialog.setCancel(this.getResources().getString(R.string.cancel));
            mDialog.setSure(this.getResources().getString(R.string.app_ok));
            mDialog.setMessage(this.getResources().getString(R.string.jieshuyutin));
            mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
                @Override
                public void ok() {
                    AVChatManager.getInstance().leaveRoom(mGroupName, new AVChatCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (isUser) {
                                mStopType = "0";
                                mPresenter.stopService();
                            } else if (isInvitePerson) {
                                finish();
                            }else if (isTranslation){
                                //翻译官挂断
                                mStopType = "1";
                                mPresenter.stopService();
                            }
                        }
                        @Override
                        public void onFailed(int i) {
                            SVProgressHUD.showErrorWithStatus(CallActivity.this, "退出房间失败！");
                        }
                        @Override
                        public void onException(Throwable throwable) {
                            SVProgressHUD.showErrorWithStatus(CallActivity.this, throwable.toString());
                        }
                    });
                    mDialog.dialog.dismiss();
                }
            });
            // This overload takes the cancel listener, and cancel only closes the dialog.
            mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
                @Override
                public void cancel() {
                    mDialog.dialog.dismiss();
                }
            });
            mDialog.dialog.show();
    }
    /**
     * Called with true from startRtc and false from onDestroy. The same observer instances are
     * passed both times, so unregistering matches the registration.
     */
    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }
    /**
     * 解析推送过来的消息，并根据消息做出相应处理
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        // Only text messages with a remote extension are read, keyed by "remind". Role-specific
        // handling runs first. Then four checks apply to every role: user ended, translator ended,
        // time used up, and invitee hung up during the invitation. The role branch already passes
        // every such message to BuiltInMessageUtil.deleteMessage, and the later checks pass it
        // again.
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            } else {
                for (int i = 0; i < messages.size(); i++) {
                    //解析消息内容
                    //判断是否为自定义消息
                    if ("text".equals(messages.get(i).getMsgType().toString())) {
                        Map<String, Object> msg = messages.get(i).getRemoteExtension();
                        if (msg != null) {
                            L.e("收到的消息msg=" + msg.toString());
                            String remind = msg.get("remind").toString();
                            // The caller starts its elapsed-time display only on "createRoom" and
                            // records isStartTime, which later decides whether payment is shown.
                            if (isUser) {
                                if (remind.equals("createRoom")) {
                                    isStartTime = true;
                                    mLltTiming.setVisibility(View.VISIBLE);
                                    mChronometer.setBase(SystemClock.elapsedRealtime());
                                    mChronometer.start();
                                    ToastUtils.showShort(CallActivity.this, getString(R.string.room_laren));
                                }
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                            } else {
                                // 如果返回remind中是开始计时
                                if (msg.get("remind").toString().equals("count_Down") && !isInvitePerson) {
                                    // Only the translator starts a countdown here. The invited
                                    // person is excluded, and the caller never reaches this
                                    // branch.
                                    mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
                                    mTimeCount.start();
                                }
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                            }
                            //如果是用户结束房间
                            if (getString(R.string.yonghu_jieshu).equals(remind)) {
                                // 删除消息
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                                // The remind value matched a string resource, so the sender's
                                // value must equal that resource text exactly. Leaving only
                                // finishes here, with no stopService call.
                                AVChatManager.getInstance().leaveRoom(mGroupName, new AVChatCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        finish();
                                    }
                                    @Override
                                    public void onFailed(int i) {
                                    }
                                    @Override
                                    public void onException(Throwable throwable) {
                                    }
                                });
                            }
                            //如果是翻译官结束房间
                            if (getString(R.string.fanyiguan_jieshu).equals(remind)) {
                                // 删除消息
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                                AVChatManager.getInstance().leaveRoom(mGroupName, new AVChatCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // When the translator ends the call, the invited person
                                        // just closes, while every other role stops the service
                                        // with stopType "0".
                                        if (isInvitePerson) {
                                            finish();
                                        } else {
                                            mStopType = "0";
                                            mPresenter.stopService();
                                        }
                                    }
                                    @Override
                                    public void onFailed(int i) {
                                    }
                                    @Override
                                    public void onException(Throwable throwable) {
                                    }
                                });
                            }
                            //如果是时间用尽挂断
                            if ("noTimeHangsUp".equals(remind)) {
                                //在这里结束房间
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                                // A time-out hang-up finishes without calling stopService, unlike
                                // the translator-ended path.
                                AVChatManager.getInstance().leaveRoom(mGroupName, new AVChatCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        finish();
                                    }
                                    @Override
                                    public void onFailed(int i) {
                                    }
                                    @Override
                                    public void onException(Throwable throwable) {
                                    }
                                });
                            }
                            //如果关联人挂断在邀请通话中
                            if ("inviting_hang".equals(remind)) {
                                // Only the caller's UI changes: the invite slot goes back to its
                                // idle image and text and is enabled again.
                                BuiltInMessageUtil.deleteMessage(messages.get(i));
                                if (isUser) {
                                    mCivCompanyHeader.setImageResource(R.mipmap.invitation_third);
                                    mTvCompanyName.setText(getString(R.string.avview_yaoqing));
                                    mIvInviteWaiting.setVisibility(View.GONE);
                                    mCivCompanyHeader.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Registered and unregistered together with the message observer; receipts are ignored.
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
        }
    };
    /**
     * 覆写按键事件，进行拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the leave dialog and returns without calling super, so the activity
        // is not closed directly. Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                leaveRoom();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }
    @Override
    public void onConnectionTypeChanged(int netType) {

    }
    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

    }
    @Override
    public void onAudioRecordingCompletion(String filePath) {

    }
    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }
    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }
    @Override
    public void onVideoFpsReported(String account, int fps) {

    }
    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        return false;
    }
    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return false;
    }
    @Override
    public void onAudioDeviceChanged(int device) {

    }
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile) {

    }
    @Override
    public void onLeaveChannel() {

    }
    /**
     * Checks the local NimUserInfoCache first. On a miss it calls fetchUserInfo and reads the
     * cache again in the callback. If the info is still missing, only an invited person shows a
     * placeholder third slot labelled 未知.
     */
    @Override
    public void onUserJoined(final String account) {
        //用户加入房间，获取用户信息，对界面中显示的信息进行相应的更改
        L.e("account=" + account);
        mUserInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        List<String> data = new ArrayList<>();
        data.add(account);
        if (mUserInfo == null) {
            NIMClient.getService(UserService.class).fetchUserInfo(data).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int i, List<NimUserInfo> strings, Throwable throwable) {
                    mUserInfo = NimUserInfoCache.getInstance().getUserInfo(account);
                    if (mUserInfo != null) {
                        getUserInfo(mUserInfo);
                    } else {
                        if (mType.equals("2")) {
                            //如果是被邀请人就在第三方人员这儿显示头像相关
                            mRltCompany.setVisibility(View.VISIBLE);
                            mCivCompanyHeader.setImageResource(R.mipmap.fanyi);
                            mTvCompanyName.setText("未知");
                        }
                    }
                }
            });
        } else {
            getUserInfo(mUserInfo);
        }
    }
    private UserInfoProvider.UserInfo mUserInfo;
    /**
     * Adds the participant to mData unless an entry already has the same avatar URL, so two
     * accounts with equal avatars count once. Then the slots are redrawn: with 2 entries, index 0
     * goes to the interpreter header and index 1 to the 'me' header. With 3 or more, index 2 also
     * fills the third-party slot, and for the caller the invite wait ends. Example: [self] plus
     * translator T gives [self, T], so self shows in the interpreter slot and T in the 'me' slot.
     */
    public void getUserInfo(UserInfoProvider.UserInfo userInfo) {
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();
            String name = userInfo.getName();
            userInfo.getAccount();
            List<String> headers = new ArrayList<>();
            List<String> neams = new ArrayList<>();
            headers.add(avatar);
            neams.add(name);
            // Clearing both lists makes the add loop below run zero times.
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).getHeader(), avatar)) {
                    headers.clear();
                    neams.clear();
                }
            }
            for (int i = 0; i < headers.size(); i++) {
                AddUserBean addUserBean = new AddUserBean();
                addUserBean.setHeader(headers.get(i));
                addUserBean.setName(neams.get(i));
                mData.add(addUserBean);
            }
            for (int i = 0; i < mData.size(); i++) {
                L.e("Header=" + mData.get(i).getHeader());
                L.e("name=" + mData.get(i).getName());
            }
            L.e("onUserJoined header=" + avatar);
            //进行头像的动态展示
            if (mData != null) {
                // A single entry leaves the views as initData set them. Entries past index 2 are
                // kept but not shown.
                if (mData.size() > 1) {
                    if (mData.size() == 2) {
                        Glide.with(this).load(mData.get(0).getHeader()).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivInterpreterHeader);
                        mTvInterpreter.setText(mData.get(0).getName());
                        Glide.with(this).load(mData.get(1).getHeader()).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivMeHeader);
                        mTvNickname.setText(mData.get(1).getName());
                    } else {
                        mRltCompany.setVisibility(View.VISIBLE);
                        //如果是用户添加人员进房间
                        if (isUser) {
                            if (mAnimationDrawable != null) {
                                if (mAnimationDrawable.isRunning()) {
                                    mAnimationDrawable.stop();
                                }
                            }
                            mIvInviteWaiting.setVisibility(View.GONE);
                            mIsEnter = true;
                            mCivCompanyHeader.setEnabled(false);
                        }
                        Glide.with(this).load(mData.get(0).getHeader()).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivInterpreterHeader);
                        mTvInterpreter.setText(mData.get(0).getName());
                        Glide.with(this).load(mData.get(1).getHeader()).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivMeHeader);
                        mTvNickname.setText(mData.get(1).getName());
                        //重新创建了多人头像列表即mData，所以角标改变，下面为　mData.get(2)
                        Glide.with(this).load(mData.get(2).getHeader()).placeholder(R.mipmap.fanyi).error(R.mipmap.fanyi).centerCrop().into(mCivCompanyHeader);
                        mTvCompanyName.setText(mData.get(2).getName());
                    }
                }
            }
        }
    }
    /**
     * event -1 is treated as an abnormal hang-up: the invited person closes, and the caller and
     * the translator stop the service with "0" and "1". Then, if the account's info is known, its
     * entries are removed from mData and a toast names it. The caller's invite slot is reset and
     * the translator's third slot is hidden, while the invited person finishes.
     */
    @Override
    public void onUserLeave(final String account, int event) {
        //用户离开，对界面显示信息做相应的调整
        L.e("onUserLeave=" + account);
        //如果主叫在与翻译官通讯过程中，异常挂断
        if (event == -1) {
            if (isInvitePerson) {
                finish();
            } else {
                //如果是用户通话，在这里挂断房间
                if (isUser) {
                    mCivCompanyHeader.setEnabled(true);
                    mStopType = "0";
                    mPresenter.stopService();
                } else if (isTranslation) {
                    mStopType = "1";
                    mPresenter.stopService();
                }
            }
        }
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            // Counts down so that a removal cannot shift an entry not yet visited, and stops above
            // 0 so the local user stays.
            for (int i = mData.size() - 1; i > 0; i--) {
                if (TextUtils.equals(mData.get(i).getHeader(), userInfo.getAvatar())) {
                    mData.remove(i);
                }
            }
            ToastUtils.showShort(this, userInfo.getName() + "离开");
            if (!isInvitePerson) {
                if (isUser) {
                    mCivCompanyHeader.setEnabled(true);
                    mCivCompanyHeader.setImageResource(R.mipmap.invitation_third);
                    mTvCompanyName.setText(R.string.avview_yaoqing);
                } else if (isTranslation) {
                    mRltCompany.setVisibility(View.GONE);
                }
            } else {
                finish();
            }
        }
    }
    @Override
    public void onProtocolIncompatible(int status) {
        // Status 0 is reported as this app being too old and 1 as the other side's; other values
        // are ignored.
        switch (status) {
            case 0:
                ToastUtils.showShort(CallActivity.this, "您的版本过低，请及时更新！");
                break;
            case 1:
                ToastUtils.showShort(CallActivity.this, "对方版本过低，请提醒对方升级！");
                break;
        }
    }
    @Override
    public void onDisconnectServer() {

    }
    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }
    @Override
    public void onCallEstablished() {

    }
    @Override
    public void onDeviceEvent(int code, String desc) {

    }
    @Override
    public void onFirstVideoFrameRendered(String account) {

    }
    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }
    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }
    @Override
    public void onAudioMixingEvent(int event) {

    }
    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }
    @Override
    public void onLiveEvent(int event) {

    }
    //自定义计时
    class TimeCount extends CountDownTimer {
        /**
         * 60-second wait before billing starts. onTick shows the seconds left on mBtnTime, and
         * onFinish hides it. For every role except the caller, onFinish also calls startService,
         * whose success starts the chronometer. Exceptions in both callbacks are caught.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {// 计时完毕时触发
            try {
                mBtnTime.setVisibility(View.GONE);
                if (!isUser) {
                    mPresenter.startService();
                }
            } catch (Exception e) {
            }
        }
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            try {
                // Integer division truncates, so 45800 ms left shows 45.
                mBtnTime.setText(millisUntilFinished / 1000 + "秒后开始计费");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Of these ITranslationView getters, only getOrderId and getStopType return this screen's
     * state; the rest return null.
     */
    @Override
    public String getFromId() {
        return null;
    }
    @Override
    public String getToId() {
        return null;
    }
    @Override
    public String getLevelId() {
        return null;
    }
    @Override
    public String getUserId_2() {
        return null;
    }
    @Override
    public String getOrderId() {
        return mOrderId;
    }
    @Override
    public String getStopType() {
        return mStopType;
    }
    @Override
    public String getOtherId() {
        return null;
    }
    @Override
    public String getToAccids() {
        return null;
    }

    @Override
    public String getIsAndroid() {
        return null;
    }
    @Override
    public String getTransType() {
        return null;
    }

    @Override
    public String getTeamId() {
        return null;
    }
    /**
     * Code 0 starts the elapsed-time chronometer from now; any other code shows the result's text.
     */
    @Override
    public void startServiceSuccess(StartServiceBean result) {
        if (result.getCode() == 0) {
            // 开始计时
            mLltTiming.setVisibility(View.VISIBLE);
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();
        } else {
            SVProgressHUD.showErrorWithStatus(CallActivity.this,result.getText());
        }
    }
    /**
     * On code 0 the screen always finishes, but a caller whose timing started through "createRoom"
     * is first sent to PayActivity with the amounts from the result. A non-zero code shows the
     * text and keeps the screen open, so leaving has to be tried again.
     */
    @Override
    public void stopServiceSuccess(final StopServiceBean result) {
        if (result.getCode() == 0) {
            if (isStartTime) {
                if (mType.equals("1")) {
                    //跳入到选择支付方式界面
                    PayActivity.start(CallActivity.this, "2", result.getData().getSumPrice() + "", result.getData().getCostOrderPrice() + "", result.getData().getDiscount(),
                            result.getData().getOId() + "", result.getData().getIsNeedPwdFlag(), result.getData().getRedPacket(),result.getData().getTransUserId() + "");
                }
            }
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(CallActivity.this,result.getText());
        }
    }
    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }
    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

    }
    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }
    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }
    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {

    }
    @Override
    public void translateCancelOrderSuccess(ResultBean result) {

    }
    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {

    }
    /**
     * Every presenter failure shows the same network message, whatever failedMessage says.
     */
    @Override
    public void onFailure(String failedMessage) {
        ToastUtils.showShort(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
    /**
     * Teardown runs in this order: hangup leaves the room and disables RTC, the polling thread is
     * stopped, RTC is disabled again, AVChat state and message observation are removed, and the
     * countdown is cancelled. All steps share one try block, so a step that throws skips the ones
     * after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            hangup();
            stopThread = true;
            AVChatManager.getInstance().disableRtc();
            AVChatManager.getInstance().observeAVChatState(this, false);
            registerObservers(false);
            mTimeCount.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs a live audio room screen that a user enters either as the room owner or as a guest, and
 * keeps a public chat feed, a list of speak applicants and a list of current speakers in step with
 * the room. Entry runs initData, then checkPermission, then startRtc, then adminOrGuest, and
 * finally addRoomUser, which joins the NIM audio room by room name. Server requests go through
 * three presenters whose answers come back as the *Success callbacks and onFailure. Room events
 * arrive as peer-to-peer text messages whose "remind" extension is routed into chooseWhere.
 * Leaving runs through minusRoomUser or hangup, and hangup is guarded so the engine is torn down
 * only once.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.example.swp.suiyiliao.adapter.DisplayAdapter;
import com.example.swp.suiyiliao.adapter.GalleryAdapter;
import com.example.swp.suiyiliao.adapter.ShowNewsAdapter;
import com.example.swp.suiyiliao.adapter.SpeakingAdapter;
import com.example.swp.suiyiliao.bean.AddCourseCountBean;
import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.CheckTeacherBean;
import com.example.swp.suiyiliao.bean.CommentListBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.example.swp.suiyiliao.bean.SingleCourseBean;
import com.example.swp.suiyiliao.bean.TeacherInfoBean;
import com.example.swp.suiyiliao.bean.UserHomePageBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.customview.UPMarqueeView;
import com.example.swp.suiyiliao.iviews.IFanFollowView;
import com.example.swp.suiyiliao.iviews.IShowRoomView;
import com.example.swp.suiyiliao.iviews.ITeacherView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.presenter.FanFollowPresenter;
import com.example.swp.suiyiliao.presenter.ShowRoomPresenter;
import com.example.swp.suiyiliao.presenter.TeacherPresenter;
import com.example.swp.suiyiliao.utils.AuthMessageUtil;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.permission.MPermission;
import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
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
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the view for three presenters and as the click listener for four adapters, and it also
 * receives AV chat engine events. Most public methods are therefore callbacks, not entry points.
 * Identity fields such as mYxAccid and mNickName also act as request parameters: handlers
 * overwrite them with another member's values before a presenter call. They return to the user's
 * own values only when initSPresenter reads preferences again.
 */
public class ShowRoomsActivity extends BaseAppCompatActivity implements IShowRoomView, AVChatStateObserver, ShowNewsAdapter.OnItemClickListener,
        DisplayAdapter.OnItemClickListener, GalleryAdapter.OnItemClickListener, IFanFollowView, SpeakingAdapter.OnItemClickListener, ITeacherView {

    /**
     * Request code shared by the MPermission request in checkPermission and the annotations on
     * onBasicPermissionSuccess and onBasicPermissionFailed. The values must match or the
     * permission result reaches neither handler.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 0x100;

    /**
     * A new dialog is built on each leaveRoom call, and its confirm and cancel handlers dismiss it
     * through this field.
     */
    private MyDialog mDialog;

    //房间名
    private String mRoomName;

    //房间ID
    private String mRoomId;

    //用户的网易云信ID
    private String mYxAccid;

    //挂断类型
    private String mFlag = "";

    //添加或删除成员
    private String mAddReduce;

    //登录用户的ID
    private String mUserId;

    //用户昵称
    private String mNickName;

    //用户头像
    private String mHeader;

    //房主的用户ID
    private String mRoomUserId;

    //房主头像
    private String mRoomUserFace;

    //房主昵称
    private String mRoomUserName;

    //房主或游客类型
    private String mType;

    //添加或删除的原因
    private String isExist = "";

    //讲话状态，取消禁言状态
    private String mStatus;

    /**
     * "1" when the owner chooses to dissolve the room: dissolutionRoomSuccess then shows a notice
     * and closes after one second. "0" when dissolution is a side effect (a failed join with 404,
     * or isOwnerSuccess on a guest): the success callback then only hangs up. Empty until one of
     * these paths sets it.
     */
    private String dissolution = "";

    /**
     * One-shot guard for hangup. Teardown can be reached from onDestroy, the timer task and
     * handlerTimeCurrent, and the flag lets only the first call leave the room and disable the
     * engine.
     */
    private boolean destroyRTC;

    // 从服务器获取的该房间的历史成员;
    private List<QueryRoomMemberBean.DataBean.RoomMemberBean> mHeadData;

    /**
     * Holds the same server member list as mHeadData, but the owner is not removed. It is the
     * recipient list for chat broadcasts in onViewClicked, so the owner also receives guests'
     * messages.
     */
    private List<QueryRoomMemberBean.DataBean.RoomMemberBean> mMessageData;

    private List<String> accidList;

    private List<String> gagAccidList;

    // 记录房主 和游客
    private boolean mIsOwner = false;

    /**
     * One adapter backs both recycler views over mHeadData. Only one view is visible at a time, so
     * a single notifyDataSetChanged refreshes whichever one is showing.
     */
    private GalleryAdapter mAdapter;

    //开房时长
    private long mCreateTime;

    //秀场的接口调用面板
    private ShowRoomPresenter mPresenter;

    /**
     * The views below are injected when ButterKnife.bind(this) runs in onCreate, and they stay
     * null until then.
     */
    @Bind(R.id.lv_room_info)
    ListView mLvRoomInfo;

    @Bind(R.id.rv_horizontal_two)
    RecyclerView mRecyclerViewTow;

    /**
     * Single-row strip shown while the member count is at or below BaseConstants.mPersionNumber.
     * mRecyclerViewTow, a two-row grid, replaces it above that count.
     */
    @Bind(R.id.rv_horizontal_one)
    RecyclerView mRecyclerViewOne;

    @Bind(R.id.title_bar)
    TextView mTitleBar;

    @Bind(R.id.tv_room_number)
    TextView mTvRoomNumber;

    @Bind(R.id.tv_lecture)
    TextView mTvLecture;

    /**
     * Shows the room's age. Its base is set to now minus the creation time: in initData for the
     * owner, and in isAttentionSuccess for guests.
     */
    @Bind(R.id.chronometer)
    Chronometer mChronometer;

    @Bind(R.id.et_message)
    EditText mEtMessage;

    @Bind(R.id.btn_send_message)
    Button mBtnSendMessage;

    @Bind(R.id.btn_apply_speak)
    Button mBtnApplySpeak;

    @Bind(R.id.rlt_all)
    RelativeLayout rltAll;

    @Bind(R.id.rlt_follow)
    RelativeLayout rltFollow;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.civ_user_photo)
    CircleImageView civUserPhoto;

    @Bind(R.id.tv_follow)
    TextView tvFollow;

    @Bind(R.id.tv_gag_speak)
    TextView tvGagSpeak;

    @Bind(R.id.tv_audio_notify)
    TextView tvAudioNotify;

    @Bind(R.id.lv_speaking)
    ListView lvSpeaking;

    @Bind(R.id.lv_display)
    ListView lvDisplay;

    @Bind(R.id.view_flipper)
    UPMarqueeView viewFlipper;

    //申请讲话的列表
    private List<RoomStateBean> displayList;
    /**
     * Adapter for displayList. Rows arrive from updateSpeakStatus messages with speakStatus "1"
     * and leave on approval, refusal, cancellation, a gag or the member leaving.
     */
    private DisplayAdapter displayAdapter;

    /**
     * Current speakers. An entry is added when an updateSpeakStatus message carries status "2",
     * and removed by hangUpSpeak messages, kicks, gags and leaves.
     */
    private List<RoomStateBean> speakingList;
    private SpeakingAdapter speakingAdapter;

    //是否已关注房主
    private boolean isAttention = false;
    /**
     * Follows or unfollows the room owner. getOtherId supplies the owner's user id as the target.
     */
    private FanFollowPresenter mFanFollowPresenter;

    //是否已申请讲话、是否正在讲话
    private boolean isApplySpeaker = false;
    /**
     * isSpeaker wins over isApplySpeaker in the apply button handler. While true the button hangs
     * up; otherwise it cancels a pending application or sends a new one.
     */
    private boolean isSpeaker = false;

    /**
     * Set by onTifeiItemClick just before addReduceMember, and cleared in both branches of
     * addReduceMemberSuccess.
     */
    private Boolean mIsOwnerTiren = false;
    private ShowNewsAdapter showNewsAdapter;
    /**
     * The public chat feed shared by the text, join, kick, gag and refusal notices. listLimit
     * drops one oldest entry whenever the size passes 100.
     */
    private List<RoomStateBean> roomStateBeen;
    private TeacherPresenter mTeacherPresenter;

    /**
     * Drives the one-second delayed close. Every schedule call uses the same task, and that task
     * cancels this timer when it first runs.
     */
    private Timer mTimer;

    /**
     * applyClick, attentionSuccess and gagSuccess are in-flight locks. Each is cleared before its
     * request and set again in the matching success callback or in onFailure, so a double tap
     * sends only one request.
     */
    private boolean applyClick = true;
    private boolean roomOtherUser = false;
    private boolean attentionSuccess = true;
    private boolean gagSuccess = true;

    /**
     * Loop condition for the roomDissolution thread. onDestroy sets it to true so the thread stops
     * posting close messages.
     */
    private Boolean stopThread = false;

    /**
     * Index in roomStateBeen of the entry whose gag state is being toggled. It is captured in
     * onGagItemClick and read back in openOrStopTypingSuccess.
     */
    private int currentPosition;

    /**
     * Request code matched in onActivityResult to take back the follow state from a profile page.
     */
    private static final int HOME_PAGE_CODE = 123;
    /**
     * Accid of the profile to open. startHomePage sets it before isTeacher runs; getUserAccId
     * returns it and isTeacherSuccess reads it again.
     */
    private String otherAccid = "";
    /**
     * The owner's accid, recorded by cleanAccidApply when the owner is removed from the gallery
     * list. It stays empty until the first member query succeeds.
     */
    private String roomAccid = "";

    /**
     * Extra keys must match those read in initData exactly, including the capital R in "RoomName".
     * type "1" opens the screen as owner and any other value as guest.
     */
    public static void start(Context context,
                             String type,
                             String roomId,
                             String roomName,
                             long createTime,
                             String RoomUserFace,
                             String RoomUserName,
                             String RoomUserId) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        intent.putExtra("RoomName", roomName);
        intent.putExtra("createTime", createTime);
        intent.putExtra("roomUserFace", RoomUserFace);
        intent.putExtra("roomUserName", RoomUserName);
        intent.putExtra("roomUserId", RoomUserId);
        // With CLEAR_TOP and SINGLE_TOP, activities above an existing instance are cleared, and an
        // instance already on top is reused instead of stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, ShowRoomsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_rooms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    //背景
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
            try {
                // A null blurred drawable leaves the layout's own background in place. Any
                // exception while blurring shows a toast and also keeps the default background.
                Drawable drawable = BitmapUtils.BoxBlurFilter(bitmap);
                if (drawable != null) {
                    rltAll.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(ShowRoomsActivity.this, getString(R.string.app_background_init_failed_use_default));
            }
        }
    };

    /**
     * Shared by every one-second delayed close. mTimer.schedule(task, 1000, 1000) first fires
     * after one second, and the task cancels the timer itself, so the close body runs only once.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The timer thread cannot touch views or finish the activity, so the work is posted to
            // the UI thread. The isFinishing check skips it if another path is already closing the
            // screen.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (!isFinishing()) {
                        mTimer.cancel();
                        hangup();
                        finish();
                    }
                }
            });
        }
    };

    @Override
    protected void initData() {

        // Presenters are created and attached first because later steps in this method, and the
        // callbacks they trigger, call them.
        mPresenter = new ShowRoomPresenter(this);
        mPresenter.attachView(this);
        // The notice list is fetched once per entry, and queryNoticesSuccess fills or hides the
        // marquee.
        mPresenter.queryNotices();

        //关注或取消的面板
        mFanFollowPresenter = new FanFollowPresenter(this);
        mFanFollowPresenter.attachView(this);

        mTeacherPresenter = new TeacherPresenter(this);
        mTeacherPresenter.attachView(this);

        // Always scrolling and stacking from the bottom keeps the newest feed entry visible as
        // entries are appended.
        mLvRoomInfo.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mLvRoomInfo.setStackFromBottom(true);

        //读取登录用户信息
        initSPresenter();

        // 防止打断;
        isCalling();

        mHeadData = new ArrayList<>();

        mMessageData = new ArrayList<>();

        // The adapter holds the mHeadData reference itself. queryRoomMemberSuccess therefore
        // clears and refills that same list object and does not assign a new one.
        mAdapter = new GalleryAdapter(this, mHeadData);

        mAdapter.setListener(this);

        // Two-row horizontal staggered grid for large rooms, set up next to the one-row variant.
        // Visibility between the two is switched later.
        mRecyclerViewTow.setLayoutManager(new StaggeredGridLayoutManager(2, OrientationHelper.HORIZONTAL));

        mRecyclerViewOne.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL));

        mRecyclerViewOne.setAdapter(mAdapter);

        mRecyclerViewTow.setAdapter(mAdapter);

        //初始化计时器
        mTimer = new Timer();

        accidList = new ArrayList<String>();

        gagAccidList = new ArrayList<String>();

        // 判断是房主还是游客
        mType = getIntent().getStringExtra("type");
        // 房间名称
        mRoomName = getIntent().getStringExtra("RoomName");
        // 房间id
        mRoomId = getIntent().getStringExtra("roomId");
        //获取房间创建的时间
        mCreateTime = getIntent().getLongExtra("createTime", 0);
        //获取房间头像
        mRoomUserFace = getIntent().getStringExtra("roomUserFace");
        //显示房间创建者的名称
        mRoomUserName = getIntent().getStringExtra("roomUserName");
        //房间创建的用户id
        mRoomUserId = getIntent().getStringExtra("roomUserId");

        // type must be non-null here, since equals is called on it. Only "1" selects the owner
        // layout, which has no apply or follow controls and starts the chronometer at once.
        if (mType.equals("1")) {
            //表示房主
            mIsOwner = true;
            // 显示关闭申请讲话
            mBtnApplySpeak.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            rltFollow.setVisibility(View.GONE);
            // Example: with createTime = 90000 ms, the base is 90 seconds in the past, so the
            // chronometer starts at 01:30 and counts up.
            mChronometer.setBase(SystemClock.elapsedRealtime() - mCreateTime);
            mChronometer.start();

        } else {
            //表示游客
            mIsOwner = false;
            mBtnApplySpeak.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.VISIBLE);
            rltFollow.setVisibility(View.VISIBLE);
        }

        //显示房间创建者的名称，大标签的名字
        mTvRoomNumber.setText(mRoomUserName);

        // Lets long room names scroll inside the title. queryRoomMemberSuccess later replaces this
        // text with the name plus a member count.
        mTitleBar.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTitleBar.setText(mRoomName);

        // 加载头部背景
        loadImageSimpleTarget(mRoomUserFace);

        //离开之前可能进入的房间
        minusRoomUser(4);

        // Every outcome of the permission check ends in startRtc, so the rest of the entry
        // sequence continues even if permissions are refused.
        checkPermission();
    }

    /**
     * 基本权限管理
     */
    private void checkPermission() {
        // If the engine reports no missing permissions, the flow goes on at once. Otherwise the
        // missing ones are copied into an array and requested; the answer returns through
        // onRequestPermissionsResult.
        List<String> lackPermissions = AVChatManager.getInstance().checkPermission(this);
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }
            MPermission.with(ShowRoomsActivity.this)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(permissions)
                    .request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        L.e("123");
        // Hands the system result to MPermission, which calls the annotated method whose request
        // code matches.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        // A denial only warns and then carries on into startRtc, so the room is still joined with
        // reduced function.
        Toast.makeText(ShowRoomsActivity.this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }

    private void onPermissionChecked() {
        //打开引擎
        startRtc();
    }

    //开始
    private void startRtc() {
        // 打开 SDK 引擎
        AVChatManager.getInstance().enableRtc();
        //注册监听
        AVChatManager.getInstance().observeAVChatState(this, true);
        //设置用户角色
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        // 设置发言人声音回调，只有在需要显示发言人头像的界面才需要打开
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        //设置视频裁剪比例
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        // 注册消息监听
        registerObservers(true);

        // Runs only after the engine is enabled and observers are registered, because adminOrGuest
        // ends by joining the audio room.
        adminOrGuest();
    }

    @Override
    protected void initListeners() {

    }

    //装载背景
    private void loadImageSimpleTarget(String url) {
        // Loads the owner's avatar as a 250x250 bitmap into target, which blurs it into the page
        // background.
        Glide.with(this).load(url).asBitmap()
                .into(target);
    }

    //初始化数据。。
    private void adminOrGuest() {

        // The owner fetches the member list at once and is flagged as admin through
        // AuthMessageUtil. A guest asks whether it follows the owner, and that answer also starts
        // the guest's chronometer.
        if (mIsOwner) {
            mPresenter.queryRoomMember();

            ImageLoader.getInstance().displayImage(mRoomUserFace, civUserPhoto, mUserImageOptions);

            mTvRoomNumber.setText(mNickName);
            //表示是房主
            AuthMessageUtil.isAdminUser = true;
        } else {
            mFanFollowPresenter.isAttention();

            ImageLoader.getInstance().displayImage(mRoomUserFace, civUserPhoto, mUserImageOptions);
            mTvRoomNumber.setText(mRoomUserName);
            //非房主
        }

        // The three lists and adapters are created before addRoomUser, so join and message
        // callbacks have something to update.
        roomStateBeen = new ArrayList<>();
        showNewsAdapter = new ShowNewsAdapter(this, roomStateBeen, R.layout.item_show_news, mIsOwner);

        mLvRoomInfo.setAdapter(showNewsAdapter);
        showNewsAdapter.setListener(this);

        speakingList = new ArrayList<>();
        speakingAdapter = new SpeakingAdapter(this, speakingList, R.layout.item_display, mIsOwner);
        speakingAdapter.setListener(this);
        lvSpeaking.setAdapter(speakingAdapter);

        displayList = new ArrayList<>();
        displayAdapter = new DisplayAdapter(this, displayList, R.layout.item_display, mIsOwner);
        displayAdapter.setListener(this);
        lvDisplay.setAdapter(displayAdapter);

        //加入音频房间
        addRoomUser();
    }

    //读取网易云信Id
    private void initSPresenter() {
        //获取网易云信ID，用户注册时生成
        mYxAccid = SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_accid", "");
        //用户昵称
        mNickName = SharedPreferencesHelper.getPrefString(getApplicationContext(), "nickName", "");
        //用户头像
        mHeader = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userface", "");
        //用户id
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_send_message, R.id.civ_user_photo, R.id.btn_apply_speak, R.id.rlt_follow, R.id.tv_gag_speak})
    public void onViewClicked(View view) {
        // Dispatches the six bound click targets: back arrow, follow toggle, owner avatar, apply
        // or hang-up button, muted-notice label and send button.
        switch (view.getId()) {
            case R.id.iv_back:
                //退出
                leaveRoom();
                break;
            case R.id.rlt_follow:
                //关注此用户
                if (isAttention) {
                    //取消关注
                    if (attentionSuccess) {
                        // The lock is cleared before the request and set again in
                        // addFollowSuccess, cancelFollowSuccess or onFailure. Until one of those
                        // runs, further taps do nothing.
                        attentionSuccess = false;
                        mFanFollowPresenter.cancelFollow();
                    }
                } else {
                    //进行关注
                    if (attentionSuccess) {
                        attentionSuccess = false;
                        mFanFollowPresenter.addFollow();
                    }
                }
                break;
            case R.id.civ_user_photo:
                //跳转到用户个人主页
                startHomePage(mRoomUserId,mRoomId,"speakCode",mRoomUserName,roomAccid,mRoomUserFace);
                break;
            case R.id.btn_apply_speak:
                //进行申请或挂断
                initSPresenter();
                // Preferences are read again first, because gag, kick and list handlers may have
                // left another member's accid and nickname in the shared fields. The branch order
                // is: hang up own speech with flag "1", else cancel a pending application, else
                // apply with status "1".
                if (isSpeaker) {
                    //标题为挂断
                    if (applyClick){
                        applyClick = false;
                        //挂断讲话
                        mFlag = "1";
                        mPresenter.hangSpeak();
                    }
                } else {
                    //标题为申请
                    if (isApplySpeaker) {
                        if (applyClick){
                            applyClick = false;
                            mPresenter.cancelSpeak();
                        }
                    } else {
                        if (applyClick){
                            applyClick = false;
                            // Status "1" is an application. The owner's side receives it as an
                            // updateSpeakStatus message and adds a row to displayList.
                            mStatus = "1";
                            mPresenter.speakStatus();
                        }
                    }
                }
                break;
            case R.id.tv_gag_speak:
                //禁言中提示
                ToastUtils.showShort(this,getString(R.string.app_gaging_no_speak));
                break;
            case R.id.btn_send_message:
                //发送消息
                if (TextUtils.isEmpty(mEtMessage.getText().toString().trim())) {
                    // Blank or whitespace-only input shows an error and sends nothing.
                    SVProgressHUD.showErrorWithStatus(this,getString(R.string.app_please_enter_text_content));
                } else {
                    //给成员发送消息
                    initSPresenter();
                    // No room channel is used: one P2P message goes to each member in
                    // mMessageData, the user's own accid is skipped, and the text is trimmed. If
                    // the member list has not loaded yet, nobody receives it, but the local feed
                    // still shows the line.
                    for (int i = 0; i < mMessageData.size(); i++) {
                        IMMessage message = MessageBuilder.createTextMessage(mMessageData.get(i).getYx_accid(), SessionTypeEnum.P2P, mEtMessage.getText().toString().trim());
                        CustomMessageConfig config = new CustomMessageConfig();
                        // The message is kept out of unread counts.
                        config.enableUnreadCount = false;
                        message.setConfig(config);
                        Map<String, Object> data = new HashMap<String, Object>();
                        data.put("nickName", mNickName);
                        data.put("fromAccid", mYxAccid);
                        data.put("userId", mUserId);
                        data.put("face", mHeader);
                        // The "textMessage" value in "remind" is what makes receivers route the
                        // message to chooseWhere code 5. The other keys fill the feed row's name,
                        // avatar and ids.
                        data.put("remind", "textMessage");
                        message.setContent(mEtMessage.getText().toString().trim());
                        message.setRemoteExtension(data);
                        if (!mMessageData.get(i).getYx_accid().equals(mYxAccid)) {
                            NIMClient.getService(MsgService.class).sendMessage(message, false);
                            // The local chat history copy of each broadcast is deleted right after
                            // sending it.
                            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                        }
                    }

                    // The sender's own message never comes back, so it is added to the feed
                    // locally with an HH:mm time such as 14:05.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date date = new Date(System.currentTimeMillis());
                    String time = sdf.format(date);

                    RoomStateBean stateBean = new RoomStateBean();
                    stateBean.setContent(mEtMessage.getText().toString().trim());
                    stateBean.setNickname(mNickName);
                    stateBean.setFromAccid(mYxAccid);
                    stateBean.setUserId(mUserId);
                    stateBean.setUserFace(mHeader);
                    stateBean.setWord(true);
                    stateBean.setTime(time);
                    roomStateBeen.add(stateBean);

                    // Trims the feed to 100 entries before the adapter refresh, so the removed row
                    // never shows.
                    listLimit();
                    showNewsAdapter.notifyDataSetChanged();

                    mEtMessage.setText("");
                }
                break;
        }
    }

    /**
     * 退出房间
     */
    private void leaveRoom() {
        // Confirmation decides the request: the owner dissolves the room with dissolution "1", and
        // a guest is removed as a member with mAddReduce "0". The screen closes only from the
        // success callbacks, not here.
        mDialog = new MyDialog(this);
        if (mIsOwner){
            mDialog.setMessage(getResources().getString(R.string.whether_room_dissolution));
        } else {
            mDialog.setMessage(getResources().getString(R.string.create_room_isout));
        }
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {

            @Override
            public void ok() {
                if (mIsOwner) {
                    //表示房主，点击退出房间后房间解散
                    dissolution = "1";
                    mPresenter.dissolutionRoom();
                } else {
                    //表示游客，点击退出房间后关闭页面
                    mAddReduce = "0";
                    // isExist "0" marks a voluntary leave. Kicks send "1", and chooseWhere code 2
                    // treats the two differently.
                    isExist = "0";
                    initSPresenter();
                    mPresenter.addReduceMember();
                }
                mDialog.dialog.dismiss();
                // A clear-mask progress indicator is shown while the leave or dissolve request
                // runs.
                SVProgressHUD.showWithMaskType(ShowRoomsActivity.this,SVProgressHUD.SVProgressHUDMaskType.Clear);
            }
        });
        // Second overload of setMyDialogOnClick, taking the cancel listener. Cancel only closes
        // the dialog and the user stays in the room.
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });
        mDialog.dialog.show();
    }

    @Override
    public View[] filterViewByIds() {
        // The message input is the only edit view on this screen, and it is the single entry in
        // both base-class hooks.
        View[] views = {mEtMessage};
        return views;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        int[] ids = {R.id.et_message};
        return ids;
    }

    //点击系统的返回按钮时触发
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // Back opens the leave dialog and returns false without calling super, so the key never
        // finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出房间
            leaveRoom();
            // Returns false instead of true after handling back.
            ret = false;
        } else {
            //其他按钮交给系统处理
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Each getter returns the field's current value, so the field must be set before the matching
     * presenter call. The click handlers and callbacks in this class do so.
     */
    @Override
    public String getFlag() {
        return mFlag;
    }

    @Override
    public String getIsExist() {
        return isExist;
    }

    @Override
    public String getDissolution() {
        return dissolution;
    }

    @Override
    public String getAddReduce() {
        return mAddReduce;
    }

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public String getHeader() {
        return mHeader;
    }

    @Override
    public String getYxAccid() {
        return mYxAccid;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getUserAccId() {
        return otherAccid;
    }

    /**
     * ITeacherView members that this screen does not fill; the only call made on mTeacherPresenter
     * here is isTeacher.
     */
    @Override
    public String getCourseId() {
        return null;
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
    public String getComment() {
        return null;
    }

    @Override
    public String getStar() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void shareCourseSuccess(ResultBean result) {

    }

    @Override
    public void homepageSuccess(UserHomePageBean result) {

    }

    @Override
    public void addCourseCountSuccess(AddCourseCountBean result) {

    }

    @Override
    public void isTeacherSuccess(CheckTeacherBean result) {
        // On success, the choice between two profile screens follows the server's teacher flag.
        // Any non-zero code shows the server text instead.
        if (result.getCode() == 0) {
            // Own accid comes from preferences instead of mYxAccid, because that field may hold
            // another member's accid at this point.
            String mAccid = SharedPreferencesHelper.getPrefString(this,"yx_accid","");
            //false代表自己
            boolean isMine;
            if (otherAccid.equals(mAccid)){
                isMine = false;
            } else {
                isMine = true;
            }
            // isTeacher "-1" opens the ordinary home page and any other value the teacher page.
            // Both receive is_mine, which is false when the profile is the user's own.
            if (result.getData().getIsTeacher().equals("-1")) {
                //跳转用户个人主页
                Intent intent = new Intent(this, MyHomePageActivity.class);
                intent.putExtra("yx_accid", otherAccid);
                intent.putExtra("is_mine", isMine);
                startActivity(intent);
            } else {
                //跳转到老师的个人主页
                Intent intent = new Intent(this, TeacherHomePageActivity.class);
                intent.putExtra("yx_accid", otherAccid);
                intent.putExtra("is_mine", isMine);
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort(this, result.getText());
        }
    }

    @Override
    public void teacherInfoSuccess(TeacherInfoBean result) {

    }

    @Override
    public void commentListSuccess(CommentListBean result) {

    }

    @Override
    public void singleCourseSuccess(SingleCourseBean result) {

    }

    @Override
    public void cancelSubscribeSuccess(ResultBean result) {

    }

    @Override
    public void subscribeSuccess(ResultBean result) {

    }

    @Override
    public void writeCommentSuccess(ResultBean result) {

    }

    /**
     * The follow target is always the room owner's user id.
     */
    @Override
    public String getOtherId() {
        return mRoomUserId;
    }

    @Override
    public void followListSuccess(FollowListBean result) {

    }

    @Override
    public void followListNoPageSuccess(FollowListNoPageBean result) {

    }

    @Override
    public void fanListSuccess(FanListBean result) {

    }

    @Override
    public void fanListNoPageSuccess(FanListNoPageBean result) {

    }

    @Override
    public void fanFollowCountSuccess(FanFollowCountBean result) {

    }

    @Override
    public void addFollowSuccess(ResultBean result) {
        // The lock is released before the result is checked, so a failed follow can be retried at
        // once.
        attentionSuccess = true;
        if (result.getCode() == 0) {
            ToastUtils.showShort(this, getString(R.string.app_focus_on_success));
            changeAttention(true);
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void cancelFollowSuccess(ResultBean result) {
        attentionSuccess = true;
        if (result.getCode() == 0) {
            ToastUtils.showShort(this, getString(R.string.app_cancel_attention));
            changeAttention(false);
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * 关注状态发生改变
     */
    private void changeAttention(Boolean attention) {
        // Keeps isAttention and the follow badge drawable in step. The follow click handler
        // branches on isAttention to choose follow or unfollow.
        isAttention = attention;
        if (attention) {
            tvFollow.setBackgroundResource(R.drawable.follow_check_yes);
        } else {
            tvFollow.setBackgroundResource(R.drawable.follow_check_no);
        }
    }

    @Override
    public void isAttentionSuccess(AttentionBean result) {
        if (result.getCode() == 0) {
            // "1" means the user already follows the owner. The same result carries the room's
            // creation time in ms, which sets the guest's chronometer.
            if (result.getData().getResultMap().getIsAttention().equals("1")) {
                isAttention = true;
                tvFollow.setBackgroundResource(R.drawable.follow_check_yes);
            } else {
                isAttention = false;
                tvFollow.setBackgroundResource(R.drawable.follow_check_no);
            }

            // Example: createTime 600000 gives a base ten minutes in the past, so the chronometer
            // shows 10:00 and counts up.
            mChronometer.setBase(SystemClock.elapsedRealtime() - result.getData().getResultMap().getCreateTime());
            mChronometer.start();
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void dissolutionRoomSuccess(ResultBean result) {
        // Results that arrive while the activity is finishing, or with a non-zero code, are
        // ignored. With code 0, dissolution "1" shows a notice and closes after one second, and
        // any other value only hangs up.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                if (dissolution.equals("1")) {
                    //解散房间成功，关闭页面
                    SVProgressHUD.showInfoWithStatus(this,getString(R.string.create_room_jiesan));
                    // The first run is one second later. task cancels mTimer, so the one-second
                    // repeat never fires a second close.
                    mTimer.schedule(task, 1000, 1000); // １s
                } else {
                    hangup();
                }
            }
        }
    }

    @Override
    public void addReduceMemberSuccess(ResultBean result) {
        // The member list is fetched again whatever the code, so the gallery reflects adds, leaves
        // and kicks.
        mPresenter.queryRoomMember();
        if (result.getCode() == 0) {
            if (mIsOwnerTiren) {
                mIsOwnerTiren = false;
            }
            // Only a guest leaving with mAddReduce "0" closes the screen. An owner's kick also
            // uses "0", but mIsOwner keeps the owner in the room.
            if (mAddReduce.equals("0") && !mIsOwner) {
                //游客
                //关闭页面
                minusRoomUser(1);
            }
        } else {
            if (mIsOwnerTiren) {
                mIsOwnerTiren = false;
            }
            SVProgressHUD.showInfoWithStatus(this,result.getText());
            // On error, a server text containing the room-limit string leaves the room with code 5
            // and closes after one second. A text saying the user has already left closes at once
            // with code 1.
            if (result.getText().contains(getString(R.string.the_room_achieve_limit))) {
                minusRoomUser(5);
            }
            if (result.getText().contains("您已退出房间")) {
                minusRoomUser(1);
            }
        }
    }

    /**
     * 清除聊天页面被踢人数的信息；
     */
    private void cleanKickedPeople() {
        // Removes every feed entry whose sender equals mYxAccid, refreshing the feed after each
        // element it visits.
        Iterator<RoomStateBean> stuIter = roomStateBeen.iterator();

        while (stuIter.hasNext()) {
            RoomStateBean student = stuIter.next();
            if (mYxAccid.equals(student.getFromAccid())) {
                stuIter.remove();
            }
            showNewsAdapter.notifyDataSetChanged();
        }
    }

    //限制消息条数
    private void listLimit() {
        // Removes at most one entry per call. The feed stays at 100 only when this runs after each
        // single append, as in the text, join, kick and refusal paths.
        if (roomStateBeen.size() > 100) {
            roomStateBeen.remove(0);
        }
    }

    /**
     * 进入房间;
     */
    private void addRoomUser() {
        //加入房间
        AVChatManager.getInstance().joinRoom2(mRoomName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                L.e("房间=加人成功");
                // On a successful join, the speakerphone is turned on for all. Guests also get
                // their microphone muted and are registered with the server as a member.
                AVChatManager.getInstance().setSpeaker(true);
                // The owner keeps the microphone open. A guest speaks only after a status "2"
                // grant unmutes it in chooseWhere.
                if (!mIsOwner) {
                    //此人非房主
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                    // mAddReduce "1" with isExist "0" means adding this user as a member.
                    // addReduceMemberSuccess then refreshes the member list.
                    mAddReduce = "1";
                    isExist = "0";
                    //添加数到后台
                    mPresenter.addReduceMember();
                }
                tvAudioNotify.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int i) {
                // onException reports code -1, so only a real 404 from onFailed takes the dissolve
                // branch.
                onJoinRoomFailed(i, null);
                L.e("房间=加人失败  i=" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                onJoinRoomFailed(-1, throwable);
                L.e("房间=加人异常 throwable=" + throwable);
            }
        });
    }

    /**
     * 房间有问题的，房间已被解散
     */
    private void onJoinRoomFailed(int code, Throwable e) {
        // A failed join starts several close paths at once: the roomDissolution thread posts a
        // close each second, and mTimer closes after one second. hangup's destroyRTC guard and the
        // isFinishing checks keep teardown to one pass.
        tvAudioNotify.setVisibility(View.GONE);

        //开启线程
        new Thread(roomDissolution).start();

        // 404 is treated as a room that was already dissolved. A dissolve request with dissolution
        // "0" is sent so the server side is cleared, and its success path only hangs up.
        if (code == 404) {
            //房间已经被解散
            roomOtherUser = true;
            dissolution = "0";
            mPresenter.dissolutionRoom();
            SVProgressHUD.showErrorWithStatus(this,getString(R.string.room_clean));
            mTimer.schedule(task, 1000, 1000); // １s
        } else {
            SVProgressHUD.showErrorWithStatus(this,getString(R.string.room_clean));
            mTimer.schedule(task, 1000, 1000); // １s
        }
    }

    /**
     * 推出人数管理
     *
     * @param code
     */
    private void minusRoomUser(final int code) {
        // Leaves the audio room named mRoomName, then acts on code. 1 is a guest who left and
        // closes at once; 2 means the owner deleted the room, and guests see a notice and close
        // after one second. 3 means the user was kicked and also closes after a notice. 4 clears a
        // room left over at entry, and 5 means the room is full and closes after a one-second
        // countdown.
        AVChatManager.getInstance().leaveRoom2(mRoomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Code 4 runs in initData before startRtc, so the engine is left enabled. Every
                // other code disables it after leaving.
                if (code != 4) {
                    AVChatManager.getInstance().disableRtc();
                }
                L.e("房间解散==离开房间成功");
                switch (code) {
                    case 1:
                        //表示普通成员退出房间后关闭页面
                        finish();
                        break;
                    case 2:
                        //房主删除房间后弹框提示
                        if (!mIsOwner) {
                            SVProgressHUD.showInfoWithStatus(ShowRoomsActivity.this,getString(R.string.create_room_jiesan));
                            mTimer.schedule(task, 1000, 1000); // １s
                        }
                        break;
                    case 3:
                        //管理员把自己踢出房间
                        SVProgressHUD.showInfoWithStatus(ShowRoomsActivity.this, getString(R.string.create_room_beitichu));
                        mTimer.schedule(task, 1000, 1000); // １s
                        break;
                    case 4:
                        break;
                    case 5:
                        //超过房间成员
                        //超过最大成员之后自动关闭房间
                        mFinishTimeCount mFinishTimer = new mFinishTimeCount(1000, 1000);
                        mFinishTimer.start();
                        break;
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (code != 4) {
                    AVChatManager.getInstance().disableRtc();
                }
                L.e("房间解散==离开房间失败", "code:" + errorCode);
                // If leaving fails or throws, codes 1, 2, 3 and 5 close the screen at once,
                // skipping their notices. Code 4 only logs, since there may have been no earlier
                // room to leave.
                switch (code) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                        //表示普通成员退出房间后关闭页面
                        finish();
                        break;
                    case 4:
                        L.e("离开房间==没有进入其他房间", "code:" + errorCode);
                        break;
                }
            }

            @Override
            public void onException(Throwable e) {
                if (code != 4) {
                    AVChatManager.getInstance().disableRtc();
                }
                L.e("房间解散==离开房间异常", "throwable:" + e);
                switch (code) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                        //表示普通成员退出房间后关闭页面
                        finish();
                        break;
                    case 4:
                        L.e("离开房间==没有进入其他房间", "throwable:" + e);
                        break;
                }
            }
        });
    }


    @Override
    public void queryRoomMemberSuccess(QueryRoomMemberBean result) {
        // Results are dropped while finishing. On success both lists are replaced from the same
        // server list, the title count is taken before the owner is removed, and the gallery
        // layout is chosen by the remaining count.
        if (!isFinishing()) {
            if (result.getCode() == 0) {
                mHeadData.clear();
                mMessageData.clear();
                mHeadData.addAll(result.getData().getRoomMember());
                mMessageData.addAll(result.getData().getRoomMember());

                // Example: five members including the owner give the title "Name(5)", while the
                // gallery then shows four avatars.
                mTitleBar.setText(mRoomName + "(" + mHeadData.size() + ")");
                //从头像列表中移除房主
                cleanAccidApply(mHeadData);

                // Above BaseConstants.mPersionNumber avatars the two-row grid is shown, otherwise
                // the single row. The count excludes the owner.
                if (mHeadData.size() > BaseConstants.mPersionNumber) {
                    mRecyclerViewTow.setVisibility(View.VISIBLE);
                    mRecyclerViewOne.setVisibility(View.GONE);
                } else {
                    mRecyclerViewOne.setVisibility(View.VISIBLE);
                    mRecyclerViewTow.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                SVProgressHUD.showErrorWithStatus(this,result.getText());
            }

        }

    }

    private void cleanAccidApply(List<QueryRoomMemberBean.DataBean.RoomMemberBean> mHeadData) {

        // Removes only the first entry whose type is "1" and records its accid as roomAccid. The
        // break right after remove keeps the index loop valid.
        for (int i = 0; i < mHeadData.size(); i++) {
            if (mHeadData.get(i).getType().equals("1")) {
                //表示房主
                roomAccid = mHeadData.get(i).getYx_accid();
                mHeadData.remove(i);
                break;
            }
        }
    }

    @Override
    public void speakStatusSuccess(ResultBean result) {
        // For a guest a success means the application is pending, so the button shows the waiting
        // drawable. For the owner, approving with status "2", only the applicant list is redrawn;
        // the list itself changes when the updateSpeakStatus message arrives.
        applyClick = true;
        if (result.getCode() == 0) {
            if (!mIsOwner) {
                L.e("讲话状态=申请通话通过");
                isApplySpeaker = true;
                mBtnApplySpeak.setBackgroundResource(R.drawable.weating);
            } else {
                displayAdapter.notifyDataSetChanged();
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void openOrStopTypingSuccess(ResultBean result) {
        // mYxAccid holds the target member here, set in onGagItemClick. Status "5" marks the
        // tapped entry and all that member's chat lines as gagged, and "6" clears them.
        gagSuccess = true;
        if (result.getCode() == 0) {
            if (mStatus.equals("5")) {
                //表示禁言
                roomStateBeen.get(currentPosition).setGag(true);
                initGagCode(roomStateBeen,true);
            } else if (mStatus.equals("6")) {
                roomStateBeen.get(currentPosition).setGag(false);
                initGagCode(roomStateBeen,false);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * Only chat text entries (word true) from the accid in mYxAccid are changed. Join, kick and
     * notice entries keep their gag flag.
     */
    private void initGagCode(List<RoomStateBean> displayList,Boolean code) {
        Iterator<RoomStateBean> stuIter = displayList.iterator();
        while (stuIter.hasNext()) {
            RoomStateBean state = stuIter.next();
            if (state.getWord() && TextUtils.equals(mYxAccid, state.getFromAccid())) {
                state.setGag(code);
            }
        }
        showNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSpeakSuccess(ResultBean result) {
        // A failed cancel shows a fixed prompt instead of the server text, and the application
        // stays pending.
        applyClick = true;
        if (result.getCode() == 0) {
            L.e("讲话状态=撤销讲话成功");
            isApplySpeaker = false;
            mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
        } else {
            SVProgressHUD.showInfoWithStatus(this,getString(R.string.create_room_cxtishi));
        }
    }

    @Override
    public void hangSpeakSuccess(ResultBean result) {
        // After a successful refusal (flag "2"), applicant rows from the refused member in
        // mYxAccid are removed. isSpeaker is cleared on every success, including when the owner
        // hangs up someone else.
        applyClick = true;
        if (result.getCode() == 0) {
            if (mFlag.equals("2")) {
                //表示“拒绝”
                // 更新申请列表
                for (int i = 0; i < displayList.size(); i++) {
                    if (mYxAccid.equals(displayList.get(i).getFromAccid())) {
                        displayList.remove(i);
                        displayAdapter.notifyDataSetChanged();
                    }
                }
            }
            L.e("讲话状态=挂断执行成功");
            // Resetting isSpeaker makes the next button tap apply instead of hang up. The button
            // drawable itself is reset when the hangUpSpeak message comes back.
            isSpeaker = false;
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    /**
     * The open and close callbacks only flip the entry's expanded flag and redraw the feed.
     */
    @Override
    public void onOpenItemClick(View view, int position) {
        //收起按钮
        roomStateBeen.get(position).setOpenOrClose(false);
        showNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCloseItemClick(View view, int position) {
        //展开按钮
        roomStateBeen.get(position).setOpenOrClose(true);
        showNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGagItemClick(View view, int position) {
        //禁言
        if (gagSuccess){
            // The shared nickname and accid fields are overwritten with the target member's
            // values, for openOrStopTypingSuccess and the presenter to use. The lock blocks a
            // second toggle until the result or onFailure arrives.
            gagSuccess = false;
            mNickName = roomStateBeen.get(position).getNickname();
            mYxAccid = roomStateBeen.get(position).getFromAccid();
            // Toggle rule: an already gagged entry sends "6" to lift the gag, any other sends "5"
            // to apply it.
            if (roomStateBeen.get(position).getGag()) {
                //已禁言
                mStatus = "6";
            } else {
                //未禁言
                mStatus = "5";
            }
            // Remembered so openOrStopTypingSuccess can mark the same feed entry once the server
            // agrees.
            currentPosition = position;
            mPresenter.openOrStopTyping();

        }


    }

    @Override
    public void onTifeiItemClick(View view, int position) {
        //踢飞成员
        mAddReduce = "0";
        // mAddReduce "0" with isExist "1" is a removal by the owner. Receivers see isExist "1" in
        // chooseWhere code 2 and treat it as a kick.
        isExist = "1";
        // The avatar defaults to the literal "abc" and is replaced by the face of a matching
        // gallery entry. When several entries match, the last one wins.
        mHeader = "abc";
        mNickName = roomStateBeen.get(position).getNickname();
        mYxAccid = roomStateBeen.get(position).getFromAccid();
        for (int i = 0; i < mHeadData.size(); i++) {
            if (mYxAccid.equals(mHeadData.get(i).getYx_accid())) {
                mHeader = mHeadData.get(i).getFace();
            }
        }
        // Marks this removal as the owner's kick, so addReduceMemberSuccess does not close the
        // owner's own screen.
        mIsOwnerTiren = true;
        mPresenter.addReduceMember();
    }

    @Override
    public void onHeadItemClick(View view, int position) {
        //跳入个人主页
        startHomePage(roomStateBeen.get(position).getUserId(),mRoomId,roomStateBeen.get(position).getSpeakStatus(),roomStateBeen.get(position).getNickname(),roomStateBeen.get(position).getFromAccid(),roomStateBeen.get(position).getUserFace());
    }

    @Override
    public void isOwnerSuccess(IsOwnerBean result) {
        // Runs on a guest after someone leaves, with mYxAccid set to the leaver. If the server
        // reports the operator flag as 1, the room is dissolved with dissolution "0", which only
        // hangs up.
        if (result.getCode() == 0) {
            if (result.getData().getIsRoomOper() == 1 && !mIsOwner) {
                dissolution = "0";
                mPresenter.dissolutionRoom();
            }
        }
    }

    @Override
    public void deleteRoomSuccess(ResultBean result) {

    }

    @Override
    public void queryNoticesSuccess(NoticesBean result) {
        // A non-empty notice list starts the marquee. A null or empty list hides it.
        if (result.getCode() == 0) {
            List<String> mData = result.getData().getNoticeList();
            if (mData != null && mData.size() > 0) {
                viewFlipper.setShowViews(mData);
                viewFlipper.startFlipping();
            } else {
                viewFlipper.setVisibility(View.GONE);
            }
        } else {
            SVProgressHUD.showErrorWithStatus(this,result.getText());
        }
    }

    @Override
    public void onHangUpItemClick(View view, int position) {
        //挂断
        mYxAccid = speakingList.get(position).getFromAccid();
        mNickName = speakingList.get(position).getNickname();
        // Flag "0" is the owner hanging up a speaker. The speaker's own screen resets its button
        // when the hangUpSpeak message with flag "0" arrives.
        mFlag = "0";
        mPresenter.hangSpeak();
    }

    @Override
    public void onSureItemClick(View view, int position) {
        mNickName = displayList.get(position).getNickname();
        mYxAccid = displayList.get(position).getFromAccid();
        // Status "2" grants speech. The updateSpeakStatus message that follows moves the member
        // from applicants to speakers and unmutes them on their own device.
        mStatus = "2";
        mPresenter.speakStatus();
    }

    @Override
    public void onRefuseItemClick(View view, int position) {
        // Refusal shares the applyClick lock with hang-up, because both go through hangSpeak and
        // hangSpeakSuccess releases it.
        if (applyClick){
            applyClick = false;
            //拒绝通话申请
            mFlag = "2";
            //获取讲话名称
            mYxAccid = displayList.get(position).getFromAccid();
            mNickName = displayList.get(position).getNickname();
            mPresenter.hangSpeak();
        }
    }

    /**
     * Positions index mHeadData, which has the owner removed, so the same list feeds the gallery
     * and this lookup.
     */
    @Override
    public void onCheckItemClick(View view, int position) {
        //跳入个人主页
        startHomePage(mHeadData.get(position).getUserId(),mRoomId,mHeadData.get(position).getSpeakStatus(),mHeadData.get(position).getNickName(),mHeadData.get(position).getYx_accid(),mHeadData.get(position).getFace());
    }

    /**
     * 跳转个人主页，禁言用户时添加提示
     */
    private void startHomePage(String userIdString,String roomId,String speakStatus,String nickName,String fromAccid,String face) {
        SharedPreferencesHelper.getPrefString(this, "userID", "");
        // speakStatus must be non-null. Status "5" (gagged) adds a one-off notice to the feed, and
        // the owner avatar passes the literal "speakCode", so it never adds one.
        if (speakStatus.equals("5")) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(System.currentTimeMillis());
            String time = sdf.format(date);
            RoomStateBean stateBean = new RoomStateBean();
            stateBean.setContent(getString(R.string.app_user_has_been_banned));
            stateBean.setTime(time);
            stateBean.setNickname(nickName);
            stateBean.setUserId(userIdString);
            stateBean.setFromAccid(fromAccid);
            stateBean.setUserFace(face);
            stateBean.setWord(true);
            stateBean.setIdUserGag(true);
            stateBean.setOpenOrClose(true);
            stateBean.setGag(true);
            // Earlier gag notices are removed first, so at most one such notice is in the feed at
            // a time.
            initGagList(roomStateBeen,true);
            roomStateBeen.add(stateBean);
            showNewsAdapter.notifyDataSetChanged();
        }

        // Which profile screen opens is decided in isTeacherSuccess, once the teacher check for
        // this accid returns.
        otherAccid = fromAccid;
        mTeacherPresenter.isTeacher();
    }

    private void initGagList(List<RoomStateBean> displayList,Boolean code) {
        Iterator<RoomStateBean> stuIter = displayList.iterator();
        while (stuIter.hasNext()) {
            RoomStateBean student = stuIter.next();
            // Removes only entries created as gag notices by startHomePage, marked through
            // setIdUserGag.
            if (student.getIdUserGag()) {
                stuIter.remove();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK with HOME_PAGE_CODE is handled. data is used without a null check on
        // that path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HOME_PAGE_CODE:
                    if (!mIsOwner) {
                        //游客

                        String otherId = data.getStringExtra("OtherId");
                        // The returned follow state is applied only when the returned profile is
                        // this room's owner, and only for guests.
                        if (mRoomUserId.equals(otherId)) {
                            //获取关注信息
                            Boolean isAttention = data.getBooleanExtra("isAttention", false);
                            changeAttention(isAttention);
                        }
                    };
                    break;
            }
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        if (!isFinishing()) {
            // Releases all three request locks so every button works again after a network
            // failure, then shows the network notice.
            attentionSuccess = true;
            applyClick = true;
            gagSuccess = true;
            L.e("秀场房间onFailure=" + failedMessage);
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Engine state and message observers are removed before hangup, so no callback reaches
        // this activity during teardown.
        AVChatManager.getInstance().observeAVChatState(this, false);
        // 注销监听
        registerObservers(false);
        hangup();
        stopThread = true;
        // Clears queued close messages, so one posted before stopThread took effect does not
        // finish the activity again.
        handlerTimeCurrent.removeCallbacksAndMessages(null);
    }

    private void hangup() {
        // Stops the close timer, mutes, leaves the room without a callback and disables the
        // engine, catching any exception. destroyRTC is set either way, so later calls do nothing.
        if (!destroyRTC) {
            //挂断时停止计时
            if (mTimer != null) {
                mTimer.cancel();
            }
            //如果没有禁音，将禁音
            if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                AVChatManager.getInstance().muteLocalAudio(true);
            }
            //离开当前房间
            try {
                AVChatManager.getInstance().leaveRoom2(mRoomName, null);
                //关闭引擎
                AVChatManager.getInstance().disableRtc();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even if leaving threw, so teardown is never tried a second time from another
            // close path.
            destroyRTC = true;
        }
    }

    /**
     * Of the AVChatStateObserver callbacks, only onUserJoined, onUserLeave and
     * onProtocolIncompatible act in this class. The rest have empty bodies, and both frame filters
     * return false.
     */
    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {

    }

    @Override
    public void onConnectionTypeChanged(int i) {

    }

    @Override
    public void onAVRecordingCompletion(String s, String s1) {

    }

    @Override
    public void onAudioRecordingCompletion(String s) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String s) {

    }

    @Override
    public void onVideoFpsReported(String s, int i) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame, boolean b) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int i) {

    }

    @Override
    public void onJoinedChannel(int i, String s, String s1) {

    }

    @Override
    public void onLeaveChannel() {

    }

    //成员加入后的执行的方法;
    @Override
    public void onUserJoined(String accid) {
        // The member list is refreshed after a one-second delay, not at once.
        userJoinOrLeave();
        // The shared accid field now holds the new member's accid so queryUserInfo looks up that
        // user. It stays so until initSPresenter reads the user's own accid again.
        mYxAccid = accid;
        mPresenter.queryUserInfo();
    }

    @Override
    public void queryUserInfoByAccidSuccess(UserInfoBean result) {
        // A successful lookup appends an "entered" line with the member's name, avatar and ids,
        // timed HH:mm. A failed lookup adds nothing.
        if (result.getCode() == 0) {
            //获取时间
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date date = new Date(System.currentTimeMillis());
            String time = formatter.format(date);

            RoomStateBean stateBean = new RoomStateBean();
            stateBean.setNickname(result.getData().getUserInfoByAccid().getNickName());
            stateBean.setContent(getString(R.string.create_room_jinru));
            stateBean.setTime(time);
            stateBean.setUserId(result.getData().getUserInfoByAccid().getId()+"");
            stateBean.setFromAccid(result.getData().getUserInfoByAccid().getYx_accid());
            stateBean.setUserFace(result.getData().getUserInfoByAccid().getFace());
            roomStateBeen.add(stateBean);
            showNewsAdapter.notifyDataSetChanged();

            // Trimming runs after the refresh here, so a removed oldest row disappears on the next
            // redraw.
            listLimit();
        }
    }

    /**
     * 用户加入或离开后延时刷新成员
     */
    private void userJoinOrLeave(){
        // A new one-second countdown is started per join or leave. Several events inside one
        // second each lead to their own member query.
        TimeCount mTimeCount = new TimeCount(1000,1000);
        mTimeCount.start();
    }

    // 成员推出房间后执行的方法
    @Override
    public void onUserLeave(String account, int event) {
        userJoinOrLeave();

        // The toast uses the locally cached NIM profile and is skipped when this account is not
        // cached.
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        if (user != null) {
            ToastUtils.showShort(this, user.getName() + getString(R.string.create_room_ti));
        }
        //判断离开的是否为房主
        if (!mIsOwner) {
            // Guests ask the server whether the leaver ran the room. isOwnerSuccess dissolves on a
            // positive answer.
            mYxAccid = account;
            mPresenter.isOwner();
        }

        // The leaver is also removed from both speaker lists, and both adapters are redrawn.
        if (gagAccidList.contains(account)){
            gagAccidList.remove(account);
        }

        // 去除讲话人
        initApplyData(speakingList, account);

        // 去除申请讲话人;
        initApplyData(displayList, account);

        displayAdapter.notifyDataSetChanged();
        speakingAdapter.notifyDataSetChanged();
    }

    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // Pass true to start and false to stop receiving incoming messages. startRtc and onDestroy
        // call it in that order.
        service.observeReceiveMessage(incomingMessageObserver, register);
    }

    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    // Null or empty batches are ignored. Otherwise each message is handled in
                    // turn, and only text messages whose remote extension carries "remind" count
                    // as room events.
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    L.e("秀场消息类型=" + messages.get(0).getMsgType().toString());
                    for (IMMessage imMessage : messages) {
                    // Other message types and text without the "remind" key are skipped and kept.
                    if ("text".equals(imMessage.getMsgType().toString())) {
                        if (imMessage.getRemoteExtension() == null
                                || imMessage.getRemoteExtension().get("remind") == null) {
                            continue;
                        }

                        // updateSpeakStatus, deleteRoomMember, cancelSpeak, hangUpSpeak and
                        // showRoomDelete must match exactly. textMessage, stopTyping and
                        // openTyping only need to be contained in the value, and are tested in
                        // that order after the exact ones. Each handled message is then passed to
                        // BuiltInMessageUtil.deleteMessage.
                        String extendedMes = imMessage.getRemoteExtension().get("remind").toString();
                        if (extendedMes.equals("updateSpeakStatus")) {
                            //申请通话中
                            chooseWhere(imMessage.getRemoteExtension(), 1,"");
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("deleteRoomMember")) {
                            //调用删除人数
                            chooseWhere(imMessage.getRemoteExtension(), 2,"");
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("cancelSpeak")) {
                            //撤销申请
                            chooseWhere(imMessage.getRemoteExtension(), 3,"");
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("hangUpSpeak")) {
                            //挂断或拒绝讲话
                            chooseWhere(imMessage.getRemoteExtension(), 4,"");
                            // Hang-up and refusal messages are code 4; chooseWhere uses their
                            // "flag" value to tell the two apart.
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.contains("textMessage")) {
                            //普通消息
                            chooseWhere(imMessage.getRemoteExtension(), 5,imMessage.getContent());
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.contains("stopTyping")) {
                            //禁言，提示
                            chooseWhere(imMessage.getRemoteExtension(),6,imMessage.getContent());
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.contains("openTyping")){
                            //打开禁言
                            chooseWhere(imMessage.getRemoteExtension(),7,imMessage.getContent());
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        } else if (extendedMes.equals("showRoomDelete")){
                            // The owner deleted the room. minusRoomUser(2) leaves the audio room
                            // and, for guests, closes after a notice.
                            minusRoomUser(2);
                            BuiltInMessageUtil.deleteMessage(imMessage);
                        }
                    }
                    }
                }
            };

    /**
     * 公聊区消息处理;
     *
     * @param code
     */
    private void chooseWhere(Map imMessage, final int code, String text) {
        // Own accid comes from preferences, because mYxAccid may hold another member's accid after
        // item clicks. code picks the event: 1 speak status, 2 member removed, 3 application
        // withdrawn, 4 hang-up or refusal, 5 chat text, 6 gag, 7 gag lifted.
        String ownYxAccid = SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_accid", "");
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(System.currentTimeMillis());
        String time = sdf.format(date);
        L.e("返回消息信息=" + imMessage);

        RoomStateBean stateBean = new RoomStateBean();

        // Every branch ends by fetching the member list again.
        if (code == 1) {
            //代表申请通话信息
            getMessage(stateBean,imMessage,time);
            // The speakStatus key must be present. "1" adds the sender to applicants, and "2"
            // moves them from applicants to speakers. The second test reads the same value from
            // the bean filled by getMessage.
            if (imMessage.get("speakStatus").toString().equals("1")) {
                stateBean.setContent(stateBean.getNickname() + getString(R.string.create_room_dengdai));
                stateBean.setBooApply(false);
                displayList.add(stateBean);
                displayAdapter.notifyDataSetChanged();
            } else if (stateBean.getSpeakStatus().equals("2")) {
                //2代表允许会话中
                stateBean.setContent(imMessage.get("nickName") + getString(R.string.create_room_conversation));
                stateBean.setBooApply(true);
                // When the grant is for this user, the microphone is unmuted and the button
                // switches to hang-up mode.
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    //代表是自己
                    if (AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(false);
                    }
                    isSpeaker = true;
                    mBtnApplySpeak.setBackgroundResource(R.drawable.hang_up);
                }

                //开始删除申请成员信息
                initApplyData(displayList, stateBean.getFromAccid());
                // Grant lines are kept in speakingList and are not added to the public feed.
                speakingList.add(stateBean);
                speakingAdapter.notifyDataSetChanged();
                displayAdapter.notifyDataSetChanged();
            }

            mPresenter.queryRoomMember();
        } else if (code == 2) {
            // 管理员删除；
            getMessage(stateBean,imMessage,time);
            // isExist "1" is a kick. Kicking this user mutes them and leaves with code 3, while
            // kicking someone else notes it and drops all their feed lines. Any other value is a
            // plain leave.
            if (imMessage.get("isExist").toString().equals("1")) {
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    //代表是自己
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                    minusRoomUser(3);
                } else {
                    //非自己自己
                    stateBean.setContent(getString(R.string.app_user_has_been_kicked_room));
                }
                // Runs before the notice below is appended, so the kick notice itself stays in the
                // feed.
                cleanKickedPeople(roomStateBeen, stateBean.getFromAccid());
            } else {
                stateBean.setContent(getString(R.string.create_room_ti));
            }
            //开始删除讲话的名单
            initApplyData(speakingList, stateBean.getFromAccid());
            //开始删除申请名单
            initApplyData(displayList, stateBean.getFromAccid());
            // The notice is appended after the sender is removed from both speak lists.
            roomStateBeen.add(stateBean);

            mPresenter.queryRoomMember();

            listLimit();

            speakingAdapter.notifyDataSetChanged();
            showNewsAdapter.notifyDataSetChanged();
            displayAdapter.notifyDataSetChanged();
        } else if (code == 3) {
            // 撤销申请;
            getMessage(stateBean,imMessage,time);
            // A withdrawal only removes the sender from the applicant list. The content set here
            // is not appended to the feed.
            stateBean.setSpeakStatus(imMessage.get("speakStatus").toString());
            stateBean.setContent(stateBean.getNickname() + getString(R.string.create_room_withdraw));
            //开始删除申请名单
            initApplyData(displayList, stateBean.getFromAccid());
            displayAdapter.notifyDataSetChanged();
            mPresenter.queryRoomMember();
        } else if (code == 4) {
            // "flag": "0"    //挂断写0，拒绝写2，默认写1
            getMessage(stateBean,imMessage,time);
            // flag must be present. "0" is a hang-up by the owner, "1" the speaker's own hang-up,
            // and "2" a refusal. For this user, each value resets the button, both speak flags and
            // the microphone.
            if (imMessage.get("flag").toString().equals("0")) {
                //自己
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    stateBean.setContent(stateBean.getNickname() + getString(R.string.create_room_beiguaduange));
                    mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
                    isSpeaker = false;
                    isApplySpeaker = false;
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                } else {
                    stateBean.setContent(stateBean.getNickname() + getString(R.string.create_room_guaduan));
                }
                //开始删除讲话的名单
                initApplyData(speakingList, stateBean.getFromAccid());
                speakingAdapter.notifyDataSetChanged();
            } else if (imMessage.get("flag").toString().equals("1")) {
                stateBean.setContent(stateBean.getNickname() + getString(R.string.create_room_guaduan));
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
                    isSpeaker = false;
                    isApplySpeaker = false;
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                }
                //开始删除讲话的名单
                initApplyData(speakingList, stateBean.getFromAccid());
                speakingAdapter.notifyDataSetChanged();
            } else if (imMessage.get("flag").toString().equals("2")) {
                // Only a refusal appends a feed line and clears the applicant row. Hang-ups clear
                // the speaker row.
                stateBean.setContent(getString(R.string.app_speech_was_rejected));
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
                    isSpeaker = false;
                    isApplySpeaker = false;
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                }
                // The refusal line is trimmed to 100 entries before the redraw.
                roomStateBeen.add(stateBean);
                listLimit();
                showNewsAdapter.notifyDataSetChanged();
                //开始删除申请名单
                initApplyData(displayList, stateBean.getFromAccid());
                displayAdapter.notifyDataSetChanged();
            }
            mPresenter.queryRoomMember();
        } else if (code == 5) {
            //普通言论;
            stateBean.setTime(time);
            // nickName must be present; face, userId and fromAccid are copied only when sent. The
            // line is marked as chat text so the owner can gag or kick from it.
            stateBean.setNickname(imMessage.get("nickName").toString());
            if (imMessage.get("face") != null) {
                stateBean.setUserFace(imMessage.get("face").toString());
            }
            if (imMessage.get("userId") != null) {
                stateBean.setUserId(imMessage.get("userId").toString());
            }
            if (imMessage.get("fromAccid") != null) {
                stateBean.setFromAccid(imMessage.get("fromAccid").toString());
            }
            stateBean.setContent(text);
            stateBean.setWord(true);
            mPresenter.queryRoomMember();
            roomStateBeen.add(stateBean);
            listLimit();
            showNewsAdapter.notifyDataSetChanged();
        }else if (code == 6) {
            //禁言
            getMessage(stateBean,imMessage,time);
            stateBean.setContent(text);
            stateBean.setGagWord(true);
            // fromAccid must be present. When the gag targets this user, the input and send button
            // are disabled and the gag label is shown; tapping the label explains why.
            if (ownYxAccid.equals(imMessage.get("fromAccid").toString())) {
                mEtMessage.setHint(getString(R.string.app_cover_prohibit_leaving_message));
                mEtMessage.setEnabled(false);
                mEtMessage.setInputType(InputType.TYPE_NULL);
                mBtnSendMessage.setClickable(false);
                tvGagSpeak.setVisibility(View.VISIBLE);
                mBtnSendMessage.setBackgroundResource(R.drawable.send_message_button_close);
            }
            // The gagged member also loses any speaker or applicant entry. If it is this user,
            // speech stops.
            deleteGagList(stateBean,ownYxAccid);
            roomStateBeen.add(stateBean);
            showNewsAdapter.notifyDataSetChanged();
            mPresenter.queryRoomMember();
        } else if (code == 7) {
            //打开禁言
            getMessage(stateBean,imMessage,time);
            stateBean.setContent(text);
            stateBean.setGagWord(false);
            // Lifting the gag on this user restores input type, hint, send button and background,
            // and hides the gag label.
            if (ownYxAccid.equals(imMessage.get("fromAccid").toString())) {
                mEtMessage.setHint(getString(R.string.app_please_enter_message));
                mEtMessage.setEnabled(true);
                mEtMessage.setInputType(InputType.TYPE_CLASS_TEXT);
                mBtnSendMessage.setClickable(true);
                tvGagSpeak.setVisibility(View.GONE);
                mBtnSendMessage.setBackgroundResource(R.drawable.send_message_button_open);
            }
            roomStateBeen.add(stateBean);
            showNewsAdapter.notifyDataSetChanged();
            mPresenter.queryRoomMember();
        }
    }

    /**
     * 删除禁言的明细；
     */
    private void deleteGagList(RoomStateBean stateBean,String ownYxAccid) {
        // Removes every speaker entry from the gag target and redraws after each element. If the
        // target is this user, the microphone is also muted and both speak flags are cleared.
        Iterator<RoomStateBean> stuIter = speakingList.iterator();
        while (stuIter.hasNext()) {
            RoomStateBean state = stuIter.next();
            if (stateBean.getFromAccid().equals(state.getFromAccid())) {
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
                    isSpeaker = false;
                    isApplySpeaker = false;
                    if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                        AVChatManager.getInstance().muteLocalAudio(true);
                    }
                }
                stuIter.remove();
            }
            speakingAdapter.notifyDataSetChanged();
        }

        // The applicant list is cleaned the same way, but for this user only the button drawable
        // is reset; flags were handled above.
        Iterator<RoomStateBean> stuIters = displayList.iterator();
        while (stuIters.hasNext()) {
            RoomStateBean state = stuIters.next();
            if (stateBean.getFromAccid().equals(state.getFromAccid())) {
                if (ownYxAccid.equals(stateBean.getFromAccid())) {
                    mBtnApplySpeak.setBackgroundResource(R.drawable.speak);
                }
                stuIters.remove();
            }
            displayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除讲话和申请的名单
     *
     * @param displayList
     * @param account
     */
    private void initApplyData(List<RoomStateBean> displayList, String account) {
        // account must be non-null, since equals is called on it. Every matching entry is removed,
        // and the caller redraws the matching adapter.
        Iterator<RoomStateBean> stuIter = displayList.iterator();
        while (stuIter.hasNext()) {
            RoomStateBean student = stuIter.next();
            if (account.equals(student.getFromAccid())) {
                stuIter.remove();
            }
        }
    }

    /**
     * 清除成员
     *
     * @param displayList
     * @param account
     */
    private void cleanKickedPeople(List<RoomStateBean> displayList, String account) {
        // Removes every entry from the given accid in the given list, then redraws the feed
        // adapter. This is the two-argument form used by kicks.
        Iterator<RoomStateBean> stuIter = displayList.iterator();
        while (stuIter.hasNext()) {
            RoomStateBean student = stuIter.next();
            if (account.equals(student.getFromAccid())) {
                stuIter.remove();
            }
        }
        showNewsAdapter.notifyDataSetChanged();
    }

    /**
     * 获取bean;
     *
     * @param stateBean
     * @param time
     */
    private void getMessage(RoomStateBean stateBean, Map imMessage, String time) {
        // Copies only the keys present in the message extension. Missing keys leave the bean's
        // fields as they were, so callers that need a value must check it themselves.
        stateBean.setTime(time);
        if (imMessage.get("face") != null) {
            stateBean.setUserFace(imMessage.get("face").toString());
        }
        if (imMessage.get("nickName") != null) {
            stateBean.setNickname(imMessage.get("nickName").toString());
        }
        if (imMessage.get("fromAccid") != null) {
            stateBean.setFromAccid(imMessage.get("fromAccid").toString());
        }
        if (imMessage.get("userId") != null) {
            stateBean.setUserId(imMessage.get("userId").toString());
        }
        if (imMessage.get("speakStatus") != null) {
            stateBean.setSpeakStatus(imMessage.get("speakStatus").toString());
        }
    }

    /**
     * Built when the activity object is constructed, before any lifecycle method loads avatars.
     * The same image covers loading, an empty URI and failure, and results are cached in memory
     * and on disk.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)      //设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.fanyi)  //设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.fanyi)       //设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)                          //设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)                   //是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    /**
     * 离开页面时取消屏幕常亮
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Clears keep-screen-on while the room is in the background. onResume sets it again.
        getWindow().setFlags(0,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        L.e("执行了 opPause");
        L.e("执行了 opPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on while the room is visible.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 是否有电话打入，用于打断引擎通话
     */
    private void isCalling() {
        // On an active phone call (off-hook), the microphone is muted. Nothing here unmutes when
        // the call ends; the microphone opens again only on a speak grant handled in chooseWhere.
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    // Off-hook is the only state that changes anything; ringing and idle are just
                    // logged.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (!AVChatManager.getInstance().isLocalAudioMuted()) {
                            AVChatManager.getInstance().muteLocalAudio(true);
                        }
                        L.i("[Listener]通话中:" + incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        L.i("[Listener]等待接电话:" + incomingNumber);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        L.i("[Listener]电话挂断:" + incomingNumber);
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onCallEstablished() {

    }

    @Override
    public void onDisconnectServer() {
    }

    @Override
    public void onNetworkQuality(String s, int i, AVChatNetworkStats avChatNetworkStats) {

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onFirstVideoFrameRendered(String s) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> map, int i) {

    }

    @Override
    public void onAudioMixingEvent(int i) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats avChatSessionStats) {

    }

    @Override
    public void onLiveEvent(int i) {

    }

    @Override
    public void onProtocolIncompatible(int status) {
        // Status 0 and status 1 each show their own incompatible-version toast. Any other status
        // is ignored.
        if (status == 0) {
            ToastUtils.showShort(this, getString(R.string.app_version_is_incompatible_current_version_is_too_low));
        } else if (status == 1) {
            ToastUtils.showShort(this, getString(R.string.app_version_is_not_compatible_current_version_is_too_low));
        }
    }

    /**
     * After each one-second sleep, a message is posted to handlerTimeCurrent until onDestroy sets
     * stopThread. The first message tears down and finishes, so later ones only repeat finish.
     */
    private Runnable roomDissolution = new Runnable() {

        @Override
        public void run() {
            while (!stopThread) {
                try {
                    Thread.sleep(1000); // sleep 1000ms
                    Message message = handlerTimeCurrent.obtainMessage();
                    handlerTimeCurrent.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Created as a field on the main thread, so handleMessage runs there. It can therefore call
     * hangup and finish directly; hangup's guard makes repeated messages harmless.
     */
    private Handler handlerTimeCurrent = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            L.e("读秒======");
            hangup();
            finish();
        }
    };

    /**
     * 倒计时监听
     */
    class TimeCount extends CountDownTimer {

        /**
         * Used for a one-second, single-tick delay. onTick does nothing and onFinish fetches
         * members unless the activity is finishing.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            if (!isFinishing()) {
                mPresenter.queryRoomMember();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (isFinishing()) {
            }
        }


    }

    /**
     * 倒计时监听
     */
    class mFinishTimeCount extends CountDownTimer {

        /**
         * Used with one second for both values, so onFinish runs once after a second.
         */
        public mFinishTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // Closes the screen unless another path is already finishing it.
            if (!isFinishing()) {
                finish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (isFinishing()) {

            }
        }


    }

}

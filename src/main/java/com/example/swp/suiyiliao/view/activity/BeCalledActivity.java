package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.database.dao.SerializableMap;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.example.swp.suiyiliao.library.util.RandomNumberGenerator;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.BuiltInMessageUtil;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.MonitorUtils;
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
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.yilinrun.library.bitmap.BitmapUtils;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ringing screen shown to a translator for an incoming order. The translator can accept, refuse or
 * cancel it, or let it time out after 30 seconds. It also closes on its own when the server
 * reports the order was taken or withdrawn.
 */
public class BeCalledActivity extends BaseAppCompatActivity implements ITranslationView {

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
    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_hang)
    TextView mTvHang;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.rlt_be_called)
    RelativeLayout mRltBeCalled;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_translation_content)
    TextView mTvTranslationContent;

    private TranslationPresenter mPresenter;
    private String mFromId;                     //语言来源id
    private String mToId;                       //语言所属id
    private String mLevelId;                    //翻译级别id
    private String mOrderId;                    //订单id
    private String mOtherId;
    private String mToAccids;
    private String mUserId;
    private String mYxAccid;
    private String mTeamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_called;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_calling));
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        // The room name is fixed once here. The same value is used by createRoom, by joinRoom2 and
        // in the extras passed to AnsweringActivity, so it must not change after this point.
        mGroupName = RandomNumberGenerator.generateNumber2();
        // These observers are registered here and removed in onDestroy. Both calls pass the same
        // field instances, which is required for the removal to match.
        registerObservers(true);
        // The intent must carry a SerializableMap under "translate_message". Every key read with
        // toString() must be present, or this throws NullPointerException and the screen never
        // starts.
        SerializableMap serializableMap = (SerializableMap) getIntent().getExtras().get("translate_message");
        Map<String, Object> translateMessage = serializableMap.getMap();
        mOtherId = translateMessage.get("pubUserId").toString();
        mFromId = translateMessage.get("fromLangId").toString();
        mToId = translateMessage.get("toLangId").toString();
        mLevelId = translateMessage.get("levelId").toString();
        mOrderId = translateMessage.get("oId").toString();
        mToAccids = translateMessage.get("toAccids").toString();
        mYxAccid = translateMessage.get("yx_accid").toString();
        mTeamId = translateMessage.get("teamId").toString();
        mTvNickname.setText(translateMessage.get("nickName").toString() + getString(R.string.app_translation_request));
        // These three values are joined by string concatenation rather than toString(), so a
        // missing key shows as the text "null" instead of throwing.
        mTvTranslationContent.setText(translateMessage.get("levelName") + "  " + translateMessage.get("fromLangName") + "-" + translateMessage.get("toLangName"));
        // Falls back to "" when no user id is stored, and that empty id is what the presenter
        // sends.
        mUserId = SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
        loadImageSimpleTarget(translateMessage.get("face").toString());
        // The timeout is 1000 * 30 = 30000 ms. When it fires it only posts message 0, so the
        // refusal runs in handleMessage on the same handler.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 1000 * 30);
    }

    /**
     * Built during field initialisation on the main thread, so messages are handled on the main
     * looper, where touching views is allowed.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // an order that was already accepted must not be refused on timeout
                    if (!mIsMeetOrder) {
                        MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                        MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                        mPresenter.translateRefuseOrder();
                    }
                    break;
            }
        }
    };

    /**
     * Glide decodes the avatar as a Bitmap at the 250 x 250 size requested by the target below.
     */
    private void loadImageSimpleTarget(String url) {
        Glide.with(this).load(url).asBitmap().into(target);
    }

    /**
     * The avatar is set first, so a failed blur still leaves the picture in place. On a null
     * drawable or an exception the layout keeps its default background.
     */
    private SimpleTarget target = new SimpleTarget<Bitmap>(250, 250) {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            mCivHeader.setImageBitmap(resource);
            try {
                Drawable drawable = BitmapUtils.BoxBlurFilter(resource);
                if (drawable != null) {
                    mRltBeCalled.setBackground(drawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort(BeCalledActivity.this, "背景初始化失败，暂使用默认背景！");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_hang, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hang:
                cancelOrder();
                break;
            case R.id.tv_contact:
                MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                mPresenter.translateMeetOrder();
                mTvContact.setEnabled(false);
                // Accept is disabled for 1000 ms to block duplicate accept requests. The null
                // check covers the field having been cleared by unbind before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mTvContact != null) {
                            mTvContact.setEnabled(true);
                        }
                    }
                }, 1000);
                break;
            // Back on the title bar stops the ring and closes the screen without sending refuse or
            // cancel for the order.
            case R.id.iv_back:
                MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                finish();
                break;
        }
    }


    private MyDialog mDialog;

    /**
     * Confirmation dialog for hanging up. Once the order is accepted it sends a cancel, otherwise
     * a refuse. The screen itself closes only when the server's reply arrives.
     */
    private void cancelOrder() {
        mDialog = new MyDialog(this);
        mDialog.setCancel(getResources().getString(R.string.cancel));
        mDialog.setSure(getResources().getString(R.string.app_ok));
        mDialog.setMessage(getResources().getString(R.string.fanyiguan_fanqi));
        mDialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                if (mIsMeetOrder) {
                    mPresenter.translateCancelOrder();
                } else {
                    mPresenter.translateRefuseOrder();
                }
                mDialog.dialog.dismiss();
                MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
            }
        });
        mDialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                mDialog.dialog.dismiss();
            }
        });
        mDialog.dialog.show();
    }

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    /**
     * These getters supply TranslationPresenter's request parameters. They are filled in initData
     * and return null if a request is made before it runs.
     */
    @Override
    public String getFromId() {
        return this.mFromId;
    }

    @Override
    public String getToId() {
        return this.mToId;
    }

    @Override
    public String getLevelId() {
        return this.mLevelId;
    }

    @Override
    public String getUserId_2() {
        return this.mUserId;
    }

    @Override
    public String getOrderId() {
        return this.mOrderId;
    }

    @Override
    public String getStopType() {
        return null;
    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

    }

    @Override
    public void matchAboutTranslateSuccess(MatchAboutTranslateBean result) {

    }

    @Override
    public String getOtherId() {
        return this.mOtherId;
    }

    @Override
    public String getToAccids() {
        return this.mToAccids;
    }

    @Override
    public void translationPriceSuccess(TranslationPriceBean result) {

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

    @Override
    public void userCancelOrderBeforeSuccess(ResultBean result) {

    }

    @Override
    public void userCancelOrderAfterSuccess(ResultBean result) {

    }

    private String mGroupName;
    private boolean mIsMeetOrder = false;

    /**
     * A code of 0 means this translator got the order. mIsMeetOrder is set before the room exists,
     * so from here the timeout does nothing and hanging up sends cancel, not refuse.
     */
    @Override
    public void translateMeetOrderSuccess(TranslateMeetOrderBean result) {
        if (result.getCode() == 0) {
            mIsMeetOrder = true;
            AVChatManager.getInstance().createRoom(mGroupName, "后续加入房间的用户会收到这个扩展字段", new AVChatCallback<AVChatChannelInfo>() {
                @Override
                public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                    // The order moves to AnsweringActivity only after the audio room exists. If
                    // room creation fails it is only logged, and the screen stays open with the
                    // order already accepted.
                    Intent intent = new Intent(BeCalledActivity.this, AnsweringActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("translate_Old", mOrderId);
                    intent.putExtra("RoomF", mGroupName);
                    intent.putExtra("yx_accid", mYxAccid);
                    intent.putExtra("teamId", mTeamId);
                    intent.putExtra("yx_TransAccid", SharedPreferencesHelper.getPrefString(getApplicationContext(), "yx_accid", ""));
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFailed(int i) {
                    L.e("创建音频房间失败：" + i);
                }

                @Override
                public void onException(Throwable throwable) {
                    L.e("创建音频房间异常：" + throwable.toString());
                }
            });
        } else {
            // A non-zero code means the accept was rejected. The server's text is shown and the
            // screen closes.
            ToastUtils.showShort(BeCalledActivity.this, result.getText());
            finish();
        }
    }

    @Override
    public void translateCancelOrderSuccess(ResultBean result) {
        // The screen closes only on code 0. Any other code leaves it open, so the user can try
        // cancelling again.
        if (result.getCode() == 0) {
            finish();
        } else {
            ToastUtils.showShort(BeCalledActivity.this, result.getText());
        }
    }

    @Override
    public void translateRefuseOrderSuccess(ResultBean result) {
        // Closes regardless of the result code.
        finish();
    }

    @Override
    public void onFailure(String failedMessage) {
        // The network notice is skipped once the activity is finishing, so a late error does not
        // pop up after close.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }

    /**
     * 网易IM相关
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                // Reacts only to text messages that carry a remote extension. Each of those must
                // contain "remind", or toString() throws. All three remind values stop the ring,
                // delete the notice message, show a toast and close the screen.
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getMsgType().toString().equals("text")) {
                            Map<String, Object> msg = messages.get(i).getRemoteExtension();
                            if (msg != null) {
                                L.e("TranslateOrderActivity msg=" + msg.toString());
                                if (msg.get("remind").toString().equals("isReceived")) {
                                    BuiltInMessageUtil.deleteMessage(messages.get(i));
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                                    ToastUtils.showShort(BeCalledActivity.this, "该订单已被其他翻译官抢走了!");
                                    finish();
                                }
                                if (msg.get("remind").toString().equals("cancelOrderByPubUserBeforeReceived")) {
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                                    BuiltInMessageUtil.deleteMessage(messages.get(i));
                                    ToastUtils.showShort(BeCalledActivity.this, "用户已取消订单！");
                                    finish();
                                }
                                if (msg.get("remind").toString().equals("cancelOrderByPubUserAfterReceived")) {
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopTime();
                                    MonitorUtils.getInstance(BeCalledActivity.this).stopPlayer();
                                    BuiltInMessageUtil.deleteMessage(messages.get(i));
                                    ToastUtils.showShort(BeCalledActivity.this, "用户已取消订单！");
                                    finish();
                                }
                            }
                        }
                    }
                }
            };
    private Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {

                }
            };

    public void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);

    }

    /**
     * Back is routed to the confirmation dialog. super is skipped for it, so the default back
     * handling does not close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelOrder();
        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }
        return isTrue;
    }

    /**
     * 0x100 = 256. This links the request below to the three annotated callbacks.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 0x100;

    /**
     * An empty list skips the request. Granted, denied and never-ask-again all lead to startRtc,
     * so the room join is attempted even without the permissions.
     */
    private void checkPermission() {
        List<String> lackedPermissions = AVChatManager.getInstance().checkPermission(this);
        if (lackedPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            String[] permissions = new String[lackedPermissions.size()];
            for (int i = 0; i < lackedPermissions.size(); i++) {
                permissions[i] = lackedPermissions.get(i);
            }
            MPermission.with(this)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(permissions)
                    .request();
        }
    }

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
        startRtc();
    }

    /**
     * enableRtc is called before the parameters and the join.
     */
    private void startRtc() {
        AVChatManager.getInstance().enableRtc();

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 4);
        AVChatManager.getInstance().enableAudienceRole(false);

        // After joining mGroupName, a P2P text goes to mYxAccid with remind "seekTrans" plus the
        // room name, order id and mToAccids in its extension. The unread count is turned off for
        // this message.
        AVChatManager.getInstance().joinRoom2(mGroupName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                AVChatManager.getInstance().setSpeaker(true);
                IMMessage msg = MessageBuilder.createTextMessage(mYxAccid, SessionTypeEnum.P2P, "很高兴为您服务！");
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = false;
                msg.setConfig(config);
                Map<String, Object> data = new HashMap<>();
                data.put("remind", "seekTrans");
                data.put("meeting_name", mGroupName);
                data.put("order_id", mOrderId);
                data.put("yx_TransAccid", mToAccids);
                msg.setRemoteExtension(data);
                NIMClient.getService(MsgService.class).sendMessage(msg, false);
            }

            @Override
            public void onFailed(int i) {
                // A failed join only logs the code and shows a toast; no retry is made.
                L.e("i=" + i);
                ToastUtils.showShort(BeCalledActivity.this, "加入聊天房间失败！");
            }

            @Override
            public void onException(Throwable throwable) {
                L.e("throwable=" + throwable.toString());
            }
        });
    }
}

/*
 * Shows the matched translator's name and avatar, and lets the user either cancel the order or
 * start an audio call with that translator. initData reads the order, language and level data from
 * intent extras, picks a random room name, and listens for incoming NIM messages until onDestroy.
 * Connecting creates and joins a NIM audio room, sends the translator a text message whose
 * extension carries that room name, and then hands over to CallActivity. Cancelling, by the refuse
 * icon or the back key, goes through TranslationPresenter, which reports back through
 * userCancelOrderAfterSuccess or onFailure. A cancel message from the translator also closes the
 * screen.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.MyApplication;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.library.util.RandomNumberGenerator;
import com.example.swp.suiyiliao.presenter.TranslationPresenter;
import com.example.swp.suiyiliao.utils.AppManager;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectTranslateActivity extends BaseAppCompatActivity implements ITranslationView {

    @Bind(R.id.civ_header)
    CircleImageView mCivHeader;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.iv_refuse)
    ImageView mIvRefuse;
    @Bind(R.id.iv_connect)
    ImageView mIvConnect;
    @Bind(R.id.activity_connect_translate)
    RelativeLayout mActivityConnectTranslate;

    private TranslationPresenter mPresenter;

    private String mTranslateName;
    private String mTranslateHeader;
    /**
     * Room name for the audio call, generated once in initData. The same value names the created
     * room, the joined room, the remind extension and CallActivity's RoomF extra, so these must
     * stay in step.
     */
    private String mGroupName;
    private String mGroupMemberAccount;
    private String mFromLangId;
    private String mToLangId;
    private String mLevelId;
    /**
     * Taken from the order_id extra and passed on to CallActivity as user_Old.
     */
    private String mOrderId;

    private String mUserId;
    /**
     * The same placeholder shows while loading, for an empty URL and on failure, so a missing
     * translate_header still shows a picture; loaded images are cached in memory and on disk.
     */
    private DisplayImageOptions mUserImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.fanyi)
            .showImageForEmptyUri(R.mipmap.fanyi)    // 空的地址放这张图片。
            .showImageOnFail(R.mipmap.fanyi)        // 加载失败放这张图片。
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_translate;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The presenter reads its request inputs back through the ITranslationView getters below,
        // and it reports results through the success and failure callbacks.
        mPresenter = new TranslationPresenter(this);
        mPresenter.attachView(this);
        mOrderId = getIntent().getStringExtra("order_id");
        mTranslateHeader = getIntent().getStringExtra("translate_header");
        mTranslateName = getIntent().getStringExtra("translate_name");
        mGroupMemberAccount = getIntent().getStringExtra("group_member_account");
        mFromLangId = getIntent().getStringExtra("from_language_id");
        mToLangId = getIntent().getStringExtra("to_language_id");
        mLevelId = getIntent().getStringExtra("level_id");
        // Falls back to an empty string when no userID is stored; getUserId_2 returns this value.
        mUserId = SharedPreferencesHelper.getPrefString(ConnectTranslateActivity.this, "userID", "");
        mTvName.setText(mTranslateName);
        ImageLoader.getInstance().displayImage(mTranslateHeader, mCivHeader, mUserImageOptions);
        mGroupName = RandomNumberGenerator.generateNumber2();
        // Observers are registered here with true and removed in onDestroy with
        // registerObservers(false).
        registerObservers(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    @OnClick({R.id.iv_refuse, R.id.iv_connect})
    public void onViewClicked(View view) {
        // Refuse asks the server to cancel the accepted order and leaves closing the screen to
        // userCancelOrderAfterSuccess; connect starts the room set-up chain in createRoom.
        switch (view.getId()) {
            case R.id.iv_refuse:
                mPresenter.userCancelOrderAfter();
                break;
            case R.id.iv_connect:
                createRoom();
                break;
        }
    }

    /**
     * createRoom
     * 创建音频房间，成功后加入房间，通知对方房间号并进入通话界面。
     */
    private void createRoom() {
        // Each step runs only inside the previous step's onSuccess. A failure or exception at any
        // step is only logged, and the screen stays open, so the user can tap connect again, which
        // reuses the same room name.
        AVChatManager.getInstance().createRoom(mGroupName, "后续加入房间的用户会收到这个扩展字段", new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                L.e("创建音频房间成功！");
                // Audience role is turned off both on the manager and in the join config, so this
                // user does not join the room in the audience role.
                AVChatManager.getInstance().enableAudienceRole(false);
                // 加入会话
                AVChatManager.getInstance().joinRoom(mGroupName,
                        AVChatType.AUDIO, new AVChatOptionalConfig().enableAudienceRole(false),
                        new AVChatCallback<AVChatData>() {
                            @Override
                            public void onSuccess(AVChatData avChatData) {

                                IMMessage message = MessageBuilder.createTextMessage(
                                        mGroupMemberAccount, /** 对方账号 */
                                        SessionTypeEnum.P2P, /** 聊天类型：单聊 */
                                        "合作愉快！" /** 文本内容 */
                                );

                                // 通过扩展字段把房间号告诉对方
                                Map<String, Object> mapTwoP2P = new HashMap<>();
                                // With a room name R, the extension becomes remind =
                                // "seekTrans,R", with the prefix and the room name joined by a
                                // comma.
                                mapTwoP2P.put("remind", "seekTrans," + mGroupName);
                                message.setRemoteExtension(mapTwoP2P);//extension ： 扩展字段
                                NIMClient.getService(MsgService.class).sendMessage(message, false);
                                L.e("加入多人会话房间成功！");
                                // The call screen gets type "1", the order id and the room name.
                                // This activity then finishes, so going back from the call does
                                // not return to the connect prompt.
                                Intent intent = new Intent(ConnectTranslateActivity.this, CallActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("user_Old", mOrderId);
                                intent.putExtra("RoomF", mGroupName);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailed(int i) {
                                L.e("加入音频房间失败：" + i);
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                L.e("加入音频房间异常：" + throwable.toString());
                            }
                        });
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
    }

    /**
     * 监听
     * 重写基类返回键方法，返回键取消订单
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed on to super. It only requests the cancel, and finish happens in
        // userCancelOrderAfterSuccess once the result code is 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.userCancelOrderAfter();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ============================= 注册 消息监听 =====================================================

    /**
     * 注册或注销消息监听
     *
     * @param register true 注册，false 注销
     */
    private void registerObservers(boolean register) {
        // The same observer instances must be passed with false to remove them, which is why both
        // are kept in fields.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        //接收消息
        service.observeReceiveMessage(incomingMessageObserver, register);
        //已读回执
        service.observeMessageReceipt(messageReceiptObserver, register);
    }

    /**
     * 接收消息
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return; // 判断是否为空，如果为空，则直接返回不执行
                    }
                    for (int i = 0; i < messages.size(); i++) {
                        // Only text messages are inspected, by comparing the message type's string
                        // form with "text". A message with no remote extension, or with another
                        // remind value, is ignored.
                        if ("text".equals(messages.get(i).getMsgType().toString())) {
                            L.e("ConnectTranslate 接收到的消息" + "=" + messages.get(i).getRemoteExtension());
                            //消息提醒 RemoteExtension
                            Map<String, Object> map = messages.get(i).getRemoteExtension();//Map键值对
                            // 翻译官接单后取消了订单
                            if (map != null && "cancelOrderByTranslatorAfterReceived".equals(map.get("remind"))) {
                                // The application-wide flag is set before the toast and finish.
                                // The loop does not stop after a match, so a batch holding several
                                // such messages repeats the toast and finish.
                                MyApplication.getInstance().setMessageFinish(true);
                                ToastUtils.showShort(ConnectTranslateActivity.this, "翻译官取消了此订单！");
                                finish();
                            }
                        }
                    }
                }
            };

    /**
     * 已读取 监听
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {/*收到已读回执： */
                }
            };


    @Override
    public String getFromId() {
        // These return the language ids and level from the intent extras, and the user id from
        // preferences, for the presenter to read.
        return mFromLangId;
    }

    @Override
    public String getToId() {
        return mToLangId;
    }

    @Override
    public String getLevelId() {
        return mLevelId;
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }

    @Override
    public String getOrderId() {
        return null;
    }

    @Override
    public String getStopType() {
        return null;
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

    @Override
    public void startServiceSuccess(StartServiceBean result) {

    }

    @Override
    public void stopServiceSuccess(StopServiceBean result) {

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
        // Code 0 means the cancel succeeded, and both ReleaseActivity, through AppManager, and
        // this screen are finished. Any other code keeps the screen open and shows the server's
        // text.
        if (result.getCode() == 0) {
            AppManager.getAppManager().finishActivity(ReleaseActivity.class);
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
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

    @Override
    public void onFailure(String failedMessage) {
        // Every request failure shows the same network message, whatever failedMessage holds, and
        // leaves the screen open.
        SVProgressHUD.showInfoWithStatus(this, getString(R.string.network_is_unavailable_please_check_the_network_connection));
    }
}

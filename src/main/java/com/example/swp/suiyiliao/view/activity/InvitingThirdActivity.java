/*
 * Shows an incoming voice-call invitation and lets the user accept or refuse it. initData reads
 * the room, team, call type, caller nickname, avatar and caller account from the intent, shows
 * them, and starts a 30-second timeout. Refusing by the hang-up view, the back view or the
 * hardware back key stops the MonitorUtils timer and player, sends a busy reply to the caller
 * through NIM, and closes the screen. Accepting stops the same timer and player and opens
 * CallActivity or AnsweringActivity with the room name. The timeout path closes the screen without
 * sending the busy reply.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.CircleImageView;
import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class InvitingThirdActivity extends BaseAppCompatActivity {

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
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_hang)
    TextView mTvHang;
    @Bind(R.id.tv_contact)
    TextView mTvContact;
    @Bind(R.id.rlt_inviting_third_activity)
    RelativeLayout mRltInvitingThirdActivity;
    private String mRoomName;
    private String mTeamId;
    /**
     * Created with no looper argument, so it runs on the thread that builds the activity, letting
     * handleMessage call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 is only sent by the 30-second runnable in initData.
            switch (msg.what) {
                case 0:
                    // Stops ringing and timing like the other exits but skips invitingRefuse, so
                    // the caller gets no busy message on timeout.
                    MonitorUtils.getInstance(InvitingThirdActivity.this).stopTime();
                    MonitorUtils.getInstance(InvitingThirdActivity.this).stopPlayer();
                    finish();
                    break;
            }
        }
    };
    /**
     * Call type from the intent; onClick checks it for the substring about_translation to pick the
     * screen to open.
     */
    private String mTransType;
    /**
     * NIM account of the caller; invitingRefuse sends the busy reply to it.
     */
    private String mTranslationUserYXId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inviting_third;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText(getString(R.string.app_calling));
        mLltTitle.setBackgroundColor(Color.TRANSPARENT);
        // The back view is hidden, so on screen only the hang-up and contact views can end the
        // invitation.
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Each value is read from a string extra under the key shown; getStringExtra returns null
        // for a key the starting intent did not set.
        mRoomName = getIntent().getStringExtra("room_name");
        mTeamId = getIntent().getStringExtra("teamId");
        mTransType = getIntent().getStringExtra("transType");
        String nickName = getIntent().getStringExtra("nickName");
        String header = getIntent().getStringExtra("header");
        mTranslationUserYXId = getIntent().getStringExtra("translation_user");
        mTvNickname.setText(nickName + getString(R.string.app_launched_voice_call));
        // The same mipmap serves as placeholder and error image, so a slow or failed avatar load
        // shows the default picture.
        Glide.with(this)
                .load(header)
                .placeholder(R.mipmap.fanyi)
                .error(R.mipmap.fanyi)
                .centerCrop()
                .into(mCivHeader);

        //30秒无应答则自动关闭邀请界面
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 30000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the matching ViewBinder, filling the @Bind fields and wiring the @OnClick handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_hang, R.id.tv_contact})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();
                invitingRefuse();
                finish();
                break;
            case R.id.tv_hang:
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();
                invitingRefuse();
                finish();
                break;
            case R.id.tv_contact:
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();
                intent = new Intent();
                // contains matches anywhere in the value, so both about_translation and a longer
                // value holding it open CallActivity.
                if (mTransType.contains("about_translation")){
                    intent.setClass(this, CallActivity.class);
                }else {
                    intent.setClass(this, AnsweringActivity.class);
                    // Only AnsweringActivity gets the team id; both targets receive type 2 and the
                    // room under RoomF.
                    intent.putExtra("teamId", mTeamId);
                }
                intent.putExtra("type", "2");
                intent.putExtra("RoomF", mRoomName);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Builds a P2P text to the caller and adds the remote extension remind=inviting_hang, which
     * lets the receiving side tell this refusal apart from an ordinary text. It sends with the
     * resend flag false.
     */
    public void invitingRefuse() {
        IMMessage message = MessageBuilder.createTextMessage(mTranslationUserYXId, SessionTypeEnum.P2P, "我正在忙着哦！");
        Map<String, Object> map = new HashMap<>();
        map.put("remind", "inviting_hang");
        message.setRemoteExtension(map);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back stops the ringing, sends the refusal and finishes the screen, consuming the key.
            case KeyEvent.KEYCODE_BACK://监控/拦截/屏蔽返回键
                MonitorUtils.getInstance(this).stopTime();
                MonitorUtils.getInstance(this).stopPlayer();
                invitingRefuse();
                finish();
                result = true;
                break;
            default:
                // Keys other than back keep their default handling and result.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

}

package com.example.swp.suiyiliao.view.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.imother.team.TeamAVChatHelper;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 群语音通话：加入 SendInvitationsUtil 创建的房间（launchTrans 中的房间名和讨论组），挂断后退出房间
 */
public class TeamAudioAVChatActivity extends BaseAppCompatActivity {

    private String mRoomName;
    /**
     * hangUp is reached from the button, from both join failures and from onDestroy. The finish()
     * inside it also leads to onDestroy, so this flag keeps the room from being left twice.
     */
    private boolean mHungUp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_audio_av_chat;
    }

    /**
     * Reads SendInvitationsUtil.launchTrans, which must be set before this screen starts or this
     * throws.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_team_name)).setText(TeamDataCache.getInstance().getTeamName(SendInvitationsUtil.launchTrans.getTeamID()));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_hang_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
    }

    @Override
    protected void initData() {
        mRoomName = SendInvitationsUtil.launchTrans.getRoomName();
        // RTC is enabled here and disabled in hangUp on every exit path.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().joinRoom2(mRoomName, AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                // The speaker is only switched on once the join has succeeded.
                AVChatManager.getInstance().setSpeaker(true);
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showShort(TeamAudioAVChatActivity.this, getString(R.string.add_room_fail_room_dissolution_or_disappear));
                hangUp();
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showShort(TeamAudioAVChatActivity.this, getString(R.string.add_room_fail_room_dissolution_or_disappear));
                hangUp();
            }
        });
    }

    @Override
    protected void onDestroy() {
        hangUp();
        super.onDestroy();
    }

    private void hangUp() {
        if (mHungUp) {
            return;
        }
        mHungUp = true;
        // The room is left before RTC is disabled.
        AVChatManager.getInstance().leaveRoom2(mRoomName, null);
        AVChatManager.getInstance().disableRtc();
        // The chatting flag is cleared on every exit, failed joins included.
        TeamAVChatHelper.sharedInstance().setTeamAVChatting(false);
        finish();
    }
}

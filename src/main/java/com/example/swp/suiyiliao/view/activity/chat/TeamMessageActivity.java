package com.example.swp.suiyiliao.view.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.widget.TitleBar;

import java.util.List;

/**
 * 群聊：显示进入后本群收到和发出的文字消息，可发送文字；标题栏的“群资料”打开群资料页
 */
public class TeamMessageActivity extends BaseAppCompatActivity {

    private static final String EXTRA_TID = "tid";
    private TitleBar mTitleBar;
    private EditText mEtMessage;
    private ArrayAdapter<String> mAdapter;
    private String mTid;

    /**
     * NimUIKitChat 的群会话入口；企业群的语种、标签、计费等参数本页不用
     */
    public static void start(Context context, String tid, SessionCustomization customization, Class<? extends Activity> backToClass,
                             IMMessage anchor, Boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data, String language,
                             String tId, String labelName, String labelId, String accId, String icon, long currentTime,
                             Boolean isCharging, Boolean needCall) {
        // Only tid is passed on; every other parameter is ignored.
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        // Starting an activity from a non-Activity context needs NEW_TASK, or Android rejects the
        // start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Receives every incoming message in the app. Only those for this team are listed. mTid must
     * be non-null: a missing tid extra makes the first message throw.
     */
    private Observer<List<IMMessage>> mMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.Team && mTid.equals(message.getSessionId())) {
                    mAdapter.add(UserInfoHelper.getUserTitleName(message.getFromAccount(), SessionTypeEnum.P2P) + "：" + message.getContent());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_message;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTid = getIntent().getStringExtra(EXTRA_TID);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitle(TeamDataCache.getInstance().getTeamName(mTid));
        mEtMessage = (EditText) findViewById(R.id.et_message);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_message)).setAdapter(mAdapter);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 群资料：由 receiver.GroupMessageReceiver 打开（type 1）
        mTitleBar.addAction(new TitleBar.TextAction("群资料") {
            @Override
            public void performAction(View view) {
                // setPackage limits the broadcast to this app's own receivers.
                Intent intent = new Intent("com.syl.group.jump.activity");
                intent.setPackage(getPackageName());
                intent.putExtra("type", 1);
                intent.putExtra("teamId", mTid);
                sendBroadcast(intent);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mEtMessage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort(TeamMessageActivity.this, getString(R.string.app_please_enter_text_content));
                    return;
                }
                // false sends it as a new message, not a resend. The receive observer does not
                // report sent messages, so the local echo below is the only way they show. It is
                // added whatever the send result.
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(mTid, SessionTypeEnum.Team, text), false);
                mAdapter.add(getString(R.string.screens_me) + "：" + text);
                mEtMessage.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        // Registered here and removed in onDestroy. Without removal the observer keeps this screen
        // alive and keeps adding rows.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMessageObserver, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer added in initData.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mMessageObserver, false);
    }
}

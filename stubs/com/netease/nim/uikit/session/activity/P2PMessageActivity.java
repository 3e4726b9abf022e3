// Stand-in for the NetEase NIM UIKit (not available here): the P2P chat screen, a plain Activity with its layout
// made in code: the session's name and id, the messages kept by the NIM stand-in, and a text box to send.
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class P2PMessageActivity extends Activity {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_ANCHOR = "anchor";

    private String mAccount;
    private ListView mListView;
    private EditText mInput;
    private ArrayAdapter<String> mAdapter;

    // customization：替身聊天界面没有可定制的内容；anchor：打开时定位到这条消息
    public static void start(Context context, String account, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (anchor != null) {
            intent.putExtra(EXTRA_ANCHOR, anchor.getUuid());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        String name = UserInfoHelper.getUserTitleName(mAccount, SessionTypeEnum.P2P);
        setTitle(name);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(name.equals(mAccount) ? mAccount : name + "（" + mAccount + "）");
        root.addView(title);
        mListView = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mListView.setAdapter(mAdapter);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        mInput = new EditText(this);
        bar.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, true);
        refresh(getIntent().getStringExtra(EXTRA_ANCHOR));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).clearUnreadCount(mAccount, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mObserver, false);
        super.onDestroy();
    }

    private final Observer<List<IMMessage>> mObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.P2P && mAccount.equals(message.getFromAccount())) {
                    refresh(null);
                    NIMClient.getService(MsgService.class).clearUnreadCount(mAccount, SessionTypeEnum.P2P);
                    return;
                }
            }
        }
    };

    private void send() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(mAccount, SessionTypeEnum.P2P, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        mInput.setText("");
        refresh(null);
    }

    // 每行 "发送者：内容"；定位到 anchor，没有就到最后一条
    private void refresh(String anchor) {
        List<IMMessage> messages = NimServer.history(mAccount, SessionTypeEnum.P2P);
        mAdapter.clear();
        int position = messages.size() - 1;
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            String from = mAccount.equals(message.getFromAccount())
                    ? UserInfoHelper.getUserTitleName(mAccount, SessionTypeEnum.P2P) : "我";
            mAdapter.add(from + "：" + message.getContent());
            if (message.getUuid().equals(anchor)) {
                position = i;
            }
        }
        if (position >= 0) {
            mListView.setSelection(position);
        }
    }
}

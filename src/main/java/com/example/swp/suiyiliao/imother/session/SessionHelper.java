package com.example.swp.suiyiliao.imother.session;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.view.activity.chat.NimUIKitChat;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开聊天界面：单聊用 UIKit 的 P2PMessageActivity，群聊用 view.activity.chat.TeamMessageActivity
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, null, null);
    }

    /**
     * 会话列表里的系统消息（isSystem）和客服帐号（isNormal）也是普通单聊界面
     */
    public static void startP2PSession(Context context, String account, boolean isSystem, boolean isNormal) {
        // Both flags are ignored: every account opens the same single-chat screen.
        startP2PSession(context, account);
    }

    /**
     * 打开群聊，不带翻译通话的参数
     */
    public static void startTeamSession(Context context, String tid) {
        // Empty strings, an empty list, -1 for currentTime and false for every flag, including
        // needCall.
        NimUIKitChat.startTeamSession2(context, tid, null, false, new ArrayList<CountryVideoBean.DataBean.LangsBean>(),
                "", "", "", "", "", "", -1L, false, false);
    }

    /**
     * Same screen as startTeamSession, but the caller's translation and call arguments are passed
     * through unchanged.
     */
    public static void startTeamSession2(Context context, String tid, boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data,
                                         String language, String tId, String labelName, String labelId, String accId, String icon,
                                         long currentTime, boolean isCharging, boolean needCall) {
        NimUIKitChat.startTeamSession2(context, tid, null, isVisit, data, language, tId, labelName, labelId, accId, icon,
                currentTime, isCharging, needCall);
    }
}

package com.example.swp.suiyiliao.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 删除内置（提醒类）消息
 */
public class BuiltInMessageUtil {

    /**
     * 从本地消息记录里删除这条消息
     */
    public static void deleteMessage(IMMessage message) {
        // Only this one message is removed from local history.
        NIMClient.getService(MsgService.class).deleteChattingHistory(message);
    }

    /**
     * 删除最近会话及它的聊天记录
     */
    public static void deleteMessage2(RecentContact recentContact) {
        NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
        // After the recent-contact entry goes, the whole local history for that contact and
        // session type is cleared.
        NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());
    }
}

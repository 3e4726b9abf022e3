// Stand-in for the NetEase NIM SDK (not available here): messages, recent contacts and unread counts of the logged-in account (in-memory, com.netease.nimlib.NimServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return new NimServer.Result<>(NimServer.send((NimServer.Message) message), null);
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return new NimServer.Result<>(NimServer.sendNotification(notification), null);
    }

    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return new NimServer.Result<>(NimServer.saveLocal((NimServer.Message) message, notify), null);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new NimServer.Result<>(ResponseCode.RES_SUCCESS, NimServer.recentContacts());
    }

    public int getTotalUnreadCount() {
        int count = 0;
        for (RecentContact contact : NimServer.recentContacts()) {
            count += contact.getUnreadCount();
        }
        return count;
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimServer.clearUnread(account, sessionType);
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimServer.clearHistory(account, sessionType);
    }

    public void deleteChattingHistory(IMMessage message) {
        NimServer.deleteMessage(message);
    }

    public void deleteRecentContact(RecentContact recent) {
        NimServer.deleteRecent(recent);
    }
}

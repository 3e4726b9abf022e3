// Stand-in for the NetEase NIM SDK (not available here): the in-memory "IM cloud" behind the stand-in services.
// It keeps, per account, the messages, recent contacts and pending notifications, plus teams and user profiles;
// the process runs as one logged-in account at a time, whose observers get events on the main thread.
// Hooks for other parts of the program (the backend stand-in): deliverText, createTeam, updateUser.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NimServer {

    // 观察者种类
    public static final int RECEIVE = 0;
    public static final int RECENT = 1;
    public static final int NOTIFICATION = 2;

    private static String sAccount;
    private static final Map<String, Box> sBoxes = new HashMap<>();
    private static final Map<String, TeamInfo> sTeams = new LinkedHashMap<>();
    private static final Map<String, User> sUsers = new HashMap<>();
    private static final List<List<Observer>> sObservers = Arrays.<List<Observer>>asList(
            new ArrayList<Observer>(), new ArrayList<Observer>(), new ArrayList<Observer>());
    private static long sNextTeamId = 100000001L;

    private NimServer() {
    }

    // ---------------- 投递接口 ----------------

    /**
     * 后台把一条单聊文本消息从 fromAccount 发给 toAccount（例如带 remind 的提醒）。
     * toAccount 正是登录账号时马上交给它的观察者；否则存进该账号的消息和最近会话，登录后可见。
     */
    public static synchronized void deliverText(String fromAccount, String toAccount, String text, Map<String, Object> remoteExtension) {
        Message message = new Message(fromAccount, toAccount, SessionTypeEnum.P2P, MsgTypeEnum.text, text);
        message.setRemoteExtension(remoteExtension);
        message.status = MsgStatusEnum.success;
        route(message);
    }

    // ---------------- 登录 ----------------

    public static synchronized String account() {
        return sAccount;
    }

    public static synchronized void login(String account) {
        sAccount = account;
        if (!sUsers.containsKey(account)) {
            sUsers.put(account, new User(account));
        }
        // 离线期间收到的会话和通知在登录后同步给观察者
        Box box = box(account);
        if (!box.recents.isEmpty()) {
            notify(RECENT, new ArrayList<RecentContact>(box.recents.values()));
        }
        for (CustomNotification notification : box.notifications) {
            notify(NOTIFICATION, notification);
        }
        box.notifications.clear();
    }

    public static synchronized void logout() {
        sAccount = null;
    }

    // ---------------- 观察者 ----------------

    public static synchronized void observe(int kind, Observer observer, boolean register) {
        List<Observer> list = sObservers.get(kind);
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private static void notify(final int kind, final Object event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer> copy;
                synchronized (NimServer.class) {
                    copy = new ArrayList<>(sObservers.get(kind));
                }
                for (Observer observer : copy) {
                    observer.onEvent(event);
                }
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---------------- 消息 ----------------

    public static synchronized int send(Message message) {
        if (sAccount == null || message.from == null) {
            return ResponseCode.RES_EXCEPTION;
        }
        message.status = MsgStatusEnum.success;
        route(message);
        return ResponseCode.RES_SUCCESS;
    }

    // 只存进当前账号本地（不发出去）；notify 为 true 时像收到的消息一样通知观察者
    public static synchronized int saveLocal(Message message, boolean notify) {
        if (sAccount == null) {
            return ResponseCode.RES_EXCEPTION;
        }
        Contact contact = store(sAccount, message, message.sessionId, false);
        if (notify) {
            notify(RECEIVE, Collections.<IMMessage>singletonList(message));
            notify(RECENT, Collections.<RecentContact>singletonList(contact));
        }
        return ResponseCode.RES_SUCCESS;
    }

    public static synchronized int sendNotification(CustomNotification notification) {
        if (sAccount == null) {
            return ResponseCode.RES_EXCEPTION;
        }
        notification.setFromAccount(sAccount);
        // 收件人都不在线（本进程只登录发送者），只有允许离线接收的通知留到对方登录时
        if (!notification.isSendToOnlineUserOnly()) {
            for (String account : recipients(notification.getSessionType(), notification.getSessionId(), sAccount)) {
                box(account).notifications.add(notification);
            }
        }
        return ResponseCode.RES_SUCCESS;
    }

    // 发送方留一份，再交给每个收件人（单聊对方或群里其他成员）
    private static void route(Message message) {
        Contact own = store(message.from, message, message.sessionId, false);
        if (message.from.equals(sAccount)) {
            notify(RECENT, Collections.<RecentContact>singletonList(own));
        }
        boolean unread = message.config == null || message.config.enableUnreadCount;
        String contactId = message.sessionType == SessionTypeEnum.Team ? message.sessionId : message.from;
        for (String account : recipients(message.sessionType, message.sessionId, message.from)) {
            Contact contact = store(account, message, contactId, unread);
            if (account.equals(sAccount)) {
                notify(RECEIVE, Collections.<IMMessage>singletonList(message));
                notify(RECENT, Collections.<RecentContact>singletonList(contact));
            }
        }
    }

    private static List<String> recipients(SessionTypeEnum type, String sessionId, String from) {
        List<String> accounts = new ArrayList<>();
        if (type == SessionTypeEnum.Team) {
            TeamInfo team = sTeams.get(sessionId);
            if (team != null) {
                accounts.addAll(team.members.keySet());
                accounts.remove(from);
            }
        } else if (sessionId != null && !sessionId.equals(from)) {
            accounts.add(sessionId);
        }
        return accounts;
    }

    private static Contact store(String account, Message message, String contactId, boolean unread) {
        Box box = box(account);
        if (message.config == null || message.config.enableHistory) {
            box.history.add(message);
        }
        String key = message.sessionType + "/" + contactId;
        Contact contact = box.recents.get(key);
        if (contact == null) {
            contact = new Contact(contactId, message.sessionType);
            box.recents.put(key, contact);
        }
        contact.fromAccount = message.from;
        contact.content = message.content;
        contact.time = message.time;
        contact.attachment = message.attachment;
        if (unread) {
            contact.unreadCount++;
        }
        return contact;
    }

    private static Box box(String account) {
        Box box = sBoxes.get(account);
        if (box == null) {
            box = new Box();
            sBoxes.put(account, box);
        }
        return box;
    }

    // 消息在 me 这边属于哪个会话
    private static String contactOf(Message message, String me) {
        if (message.sessionType == SessionTypeEnum.Team || message.from.equals(me)) {
            return message.sessionId;
        }
        return message.from;
    }

    public static synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (sAccount != null) {
            list.addAll(box(sAccount).recents.values());
        }
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact l, RecentContact r) {
                return Long.compare(r.getTime(), l.getTime());
            }
        });
        return list;
    }

    // 当前账号与 contactId 的会话里的消息，按时间先后
    public static synchronized List<IMMessage> history(String contactId, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        if (sAccount != null) {
            for (Message message : box(sAccount).history) {
                if (message.sessionType == type && contactOf(message, sAccount).equals(contactId)) {
                    list.add(message);
                }
            }
        }
        return list;
    }

    public static synchronized void clearUnread(String contactId, SessionTypeEnum type) {
        if (sAccount == null) {
            return;
        }
        Contact contact = box(sAccount).recents.get(type + "/" + contactId);
        if (contact != null && contact.unreadCount > 0) {
            contact.unreadCount = 0;
            notify(RECENT, Collections.<RecentContact>singletonList(contact));
        }
    }

    public static synchronized void clearHistory(String contactId, SessionTypeEnum type) {
        if (sAccount == null) {
            return;
        }
        Iterator<Message> it = box(sAccount).history.iterator();
        while (it.hasNext()) {
            Message message = it.next();
            if (message.sessionType == type && contactOf(message, sAccount).equals(contactId)) {
                it.remove();
            }
        }
    }

    public static synchronized void deleteMessage(IMMessage message) {
        if (sAccount != null) {
            box(sAccount).history.remove(message);
        }
    }

    public static synchronized void deleteRecent(RecentContact recent) {
        if (sAccount != null) {
            box(sAccount).recents.values().remove(recent);
        }
    }

    // ---------------- 用户资料 ----------------

    public static synchronized NimUserInfo user(String account) {
        return sUsers.get(account);
    }

    // 也供后台替身登记用户的昵称/头像
    public static synchronized void updateUser(String account, Map<UserInfoFieldEnum, Object> fields) {
        User user = sUsers.get(account);
        if (user == null) {
            user = new User(account);
            sUsers.put(account, user);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            String value = field.getValue() == null ? null : field.getValue().toString();
            if (field.getKey() == UserInfoFieldEnum.Name) {
                user.name = value;
            } else if (field.getKey() == UserInfoFieldEnum.AVATAR) {
                user.avatar = value;
            }
        }
    }

    // ---------------- 群 ----------------

    public static synchronized Team team(String teamId) {
        return sTeams.get(teamId);
    }

    public static synchronized List<TeamMember> members(String teamId) {
        TeamInfo team = sTeams.get(teamId);
        return team == null ? null : new ArrayList<TeamMember>(team.members.values());
    }

    // owner 建群（也供后台替身建课程群），members 为普通成员
    public static synchronized Team createTeam(String owner, Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, List<String> members) {
        TeamInfo team = new TeamInfo(String.valueOf(sNextTeamId++), owner, type);
        for (Map.Entry<TeamFieldEnum, Serializable> field : fields.entrySet()) {
            team.set(field.getKey(), field.getValue());
        }
        team.members.put(owner, new Member(team.id, owner, TeamMemberType.Owner));
        List<String> invited = new ArrayList<>();
        for (String account : members) {
            if (!team.members.containsKey(account)) {
                team.members.put(account, new Member(team.id, account, TeamMemberType.Normal));
                invited.add(account);
            }
        }
        sTeams.put(team.id, team);
        teamNotice(team, owner, NotificationAttachment.Type.CreateTeam, invited, new ArrayList<TeamMember>(team.members.values()));
        return team;
    }

    public static synchronized Result<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        TeamInfo team = sTeams.get(teamId);
        int code = check(team, false);
        if (code == ResponseCode.RES_SUCCESS) {
            team.set(field, value);
            teamNotice(team, sAccount, NotificationAttachment.Type.UpdateTeam, Collections.<String>emptyList(), null);
        }
        return new Result<>(code, null);
    }

    // 申请入群：本替身直接通过
    public static synchronized Result<Team> joinTeam(String teamId) {
        TeamInfo team = sTeams.get(teamId);
        int code = check(team, false);
        if (code == ResponseCode.RES_SUCCESS) {
            return new Result<>(ResponseCode.RES_ETEAM_ALREADY_IN, null);
        }
        if (code != ResponseCode.RES_ETEAM_NOT_MEMBER) {
            return new Result<>(code, null);
        }
        Member member = new Member(team.id, sAccount, TeamMemberType.Normal);
        team.members.put(sAccount, member);
        teamNotice(team, sAccount, NotificationAttachment.Type.JoinTeam, Collections.singletonList(sAccount),
                Collections.<TeamMember>singletonList(member));
        return new Result<Team>(ResponseCode.RES_SUCCESS, team);
    }

    // 群主不能退群
    public static synchronized Result<Void> quitTeam(String teamId) {
        final TeamInfo team = sTeams.get(teamId);
        int code = check(team, false);
        if (code == ResponseCode.RES_SUCCESS && team.members.get(sAccount).type == TeamMemberType.Owner) {
            code = ResponseCode.RES_ETEAM_PERMISSION;
        }
        if (code == ResponseCode.RES_SUCCESS) {
            final Member member = team.members.remove(sAccount);
            teamNotice(team, sAccount, NotificationAttachment.Type.LeaveTeam, Collections.singletonList(sAccount), null);
            post(new Runnable() {
                @Override
                public void run() {
                    TeamDataCache.getInstance().notifyRemove(team, member);
                }
            });
        }
        return new Result<>(code, null);
    }

    // 只有群主能任免管理员
    public static synchronized Result<List<TeamMember>> setManagers(String teamId, List<String> accounts, boolean manager) {
        TeamInfo team = sTeams.get(teamId);
        int code = check(team, true);
        List<TeamMember> changed = new ArrayList<>();
        if (code == ResponseCode.RES_SUCCESS) {
            List<String> targets = new ArrayList<>();
            for (String account : accounts) {
                Member member = team.members.get(account);
                if (member != null && member.type != TeamMemberType.Owner) {
                    member.type = manager ? TeamMemberType.Manager : TeamMemberType.Normal;
                    changed.add(member);
                    targets.add(account);
                }
            }
            teamNotice(team, sAccount, manager ? NotificationAttachment.Type.AddManager : NotificationAttachment.Type.RemoveManager,
                    targets, changed);
        }
        return new Result<>(code, changed);
    }

    private static int check(TeamInfo team, boolean ownerOnly) {
        if (sAccount == null) {
            return ResponseCode.RES_EXCEPTION;
        }
        if (team == null) {
            return ResponseCode.RES_ETEAM_NOT_EXIST;
        }
        Member me = team.members.get(sAccount);
        if (me == null) {
            return ResponseCode.RES_ETEAM_NOT_MEMBER;
        }
        if (ownerOnly && me.type != TeamMemberType.Owner) {
            return ResponseCode.RES_ETEAM_PERMISSION;
        }
        return ResponseCode.RES_SUCCESS;
    }

    // 群变动：群里发一条通知消息（最近会话内容为"[通知消息]"），并告诉界面的群缓存
    private static void teamNotice(final TeamInfo team, String operator, NotificationAttachment.Type type, List<String> targets,
                                   final List<TeamMember> changed) {
        Message message = new Message(operator, team.id, SessionTypeEnum.Team, MsgTypeEnum.notification, "[通知消息]");
        message.attachment = new NotificationAttachment(type, targets);
        message.status = MsgStatusEnum.success;
        route(message);
        post(new Runnable() {
            @Override
            public void run() {
                TeamDataCache.getInstance().notifyUpdate(team, changed);
            }
        });
    }

    // ---------------- 模型 ----------------

    // 一个账号在"云端"的数据
    private static class Box {
        final List<Message> history = new ArrayList<>();
        final Map<String, Contact> recents = new LinkedHashMap<>();
        final List<CustomNotification> notifications = new ArrayList<>();
    }

    public static class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final long time = System.currentTimeMillis();
        private final String from;
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private String content;
        private Map<String, Object> remoteExtension;
        private CustomMessageConfig config;
        private MsgStatusEnum status = MsgStatusEnum.sending;
        private MsgAttachment attachment;

        public Message(String from, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
            this.from = from;
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            return remoteExtension;
        }

        @Override
        public void setRemoteExtension(Map<String, Object> remoteExtension) {
            this.remoteExtension = remoteExtension;
        }

        @Override
        public void setConfig(CustomMessageConfig config) {
            this.config = config;
        }

        @Override
        public void setStatus(MsgStatusEnum status) {
            this.status = status;
        }
    }

    private static class Contact implements RecentContact {
        private final String contactId;
        private final SessionTypeEnum sessionType;
        private String fromAccount;
        private String content;
        private long time;
        private int unreadCount;
        private MsgAttachment attachment;

        Contact(String contactId, SessionTypeEnum sessionType) {
            this.contactId = contactId;
            this.sessionType = sessionType;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }
    }

    private static class User implements NimUserInfo {
        private final String account;
        private String name;
        private String avatar;

        User(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    private static class TeamInfo implements Team {
        private final String id;
        private final String creator;
        private final TeamTypeEnum type;
        private String name;
        private String icon;
        private String announcement;
        private final Map<String, Member> members = new LinkedHashMap<>();

        TeamInfo(String id, String creator, TeamTypeEnum type) {
            this.id = id;
            this.creator = creator;
            this.type = type;
        }

        void set(TeamFieldEnum field, Serializable value) {
            String text = value == null ? null : value.toString();
            if (field == TeamFieldEnum.Name) {
                name = text;
            } else if (field == TeamFieldEnum.ICON) {
                icon = text;
            } else if (field == TeamFieldEnum.Announcement) {
                announcement = text;
            }
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public TeamTypeEnum getType() {
            return type;
        }

        @Override
        public String getAnnouncement() {
            return announcement;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public boolean isMyTeam() {
            synchronized (NimServer.class) {
                return sAccount != null && members.containsKey(sAccount);
            }
        }
    }

    private static class Member implements TeamMember {
        private final String tid;
        private final String account;
        private TeamMemberType type;

        Member(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }
    }

    // 异步调用的结果：回调在主线程
    public static class Result<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        public Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (code == ResponseCode.RES_SUCCESS) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}

// Stand-in for the NetEase NIM SDK AVChat (not available here): multi-person rooms kept in memory (who is in which
// room, for every account of this process), this device's mute/speaker state, state observers; callbacks on the main
// thread. There is no media engine: no sound is captured or played.
package com.netease.nimlib.sdk.avchat;

import android.content.Context;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVChatManager {

    // 房间名已存在
    private static final int ROOM_EXISTS = 417;

    private static AVChatManager sInstance;

    // 房间名 -> 房间里的账号；最后一人离开后房间解散
    private final Map<String, Set<String>> mRooms = new HashMap<>();
    private final List<AVChatStateObserver> mObservers = new ArrayList<>();
    private boolean mMuted;
    private boolean mSpeaker;

    public static synchronized AVChatManager getInstance() {
        if (sInstance == null) {
            sInstance = new AVChatManager();
        }
        return sInstance;
    }

    // 没有媒体引擎：开关引擎、参数和观众角色都不起作用
    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        return true;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
    }

    public void enableAudienceRole(boolean enable) {
    }

    // 本替身视为权限都已授予
    public List<String> checkPermission(Context context) {
        return new ArrayList<>();
    }

    public synchronized void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        if (mRooms.containsKey(roomName)) {
            answer(callback, ROOM_EXISTS, null);
        } else {
            mRooms.put(roomName, new LinkedHashSet<String>());
            answer(callback, ResponseCode.RES_SUCCESS, new AVChatChannelInfo());
        }
    }

    public synchronized void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        String account = NimServer.account();
        final Set<String> members = mRooms.get(roomName);
        if (account == null) {
            answer(callback, ResponseCode.RES_EXCEPTION, null);
            return;
        }
        if (members == null) {
            answer(callback, ResponseCode.RES_ENONEXIST, null);
            return;
        }
        members.add(account);
        answer(callback, ResponseCode.RES_SUCCESS, new AVChatData());
        // 加入后先报告进入频道，再报告房间里已有的其他人
        final List<String> others = new ArrayList<>(members);
        others.remove(account);
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver observer : observers()) {
                    observer.onJoinedChannel(ResponseCode.RES_SUCCESS, null, null);
                    for (String other : others) {
                        observer.onUserJoined(other);
                    }
                }
            }
        });
    }

    /**
     * The config is ignored here; the SDK applies these options when joining.
     */
    public void joinRoom(String roomName, AVChatType type, AVChatOptionalConfig config, AVChatCallback<AVChatData> callback) {
        joinRoom2(roomName, type, callback);
    }

    public synchronized void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        Set<String> members = mRooms.get(roomName);
        // 不在房间里的人"离开"不影响房间
        if (members != null && members.remove(NimServer.account()) && members.isEmpty()) {
            mRooms.remove(roomName);
        }
        answer(callback, ResponseCode.RES_SUCCESS, null);
    }

    public void leaveRoom(String roomName, AVChatCallback<Void> callback) {
        leaveRoom2(roomName, callback);
    }

    public synchronized boolean setSpeaker(boolean on) {
        mSpeaker = on;
        return mSpeaker;
    }

    public synchronized void muteLocalAudio(boolean mute) {
        mMuted = mute;
    }

    public synchronized boolean isLocalAudioMuted() {
        return mMuted;
    }

    public synchronized void observeAVChatState(AVChatStateObserver observer, boolean register) {
        mObservers.remove(observer);
        if (register) {
            mObservers.add(observer);
        }
    }

    private synchronized List<AVChatStateObserver> observers() {
        return new ArrayList<>(mObservers);
    }

    private static <T> void answer(final AVChatCallback<T> callback, final int code, final T value) {
        if (callback == null) {
            return;
        }
        NimServer.post(new Runnable() {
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

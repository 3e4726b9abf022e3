// Stand-in for the NetEase NIM UIKit (not available here): user profile cache, read from the NIM stand-in's in-memory users.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoCache {

    private static final NimUserInfoCache sInstance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return sInstance;
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
}

// Stand-in for the NetEase NIM SDK (not available here): login/logout of the one account this process runs as (in-memory, see com.netease.nimlib.NimServer).
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount())) {
            return new NimServer.Result<>(ResponseCode.RES_ENONEXIST, null);
        }
        if (TextUtils.isEmpty(info.getToken())) {
            return new NimServer.Result<>(ResponseCode.RES_EUNKNOWN_TOKEN, null);
        }
        // Any non-empty token passes; the real SDK checks it with its server.
        NimServer.login(info.getAccount());
        return new NimServer.Result<>(ResponseCode.RES_SUCCESS, info);
    }

    public void logout() {
        NimServer.logout();
    }
}

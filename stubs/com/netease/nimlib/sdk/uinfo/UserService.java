// Stand-in for the NetEase NIM SDK (not available here): user profiles kept in memory by com.netease.nimlib.NimServer.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return NimServer.user(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> users = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = NimServer.user(account);
            if (user != null) {
                users.add(user);
            }
        }
        return new NimServer.Result<>(ResponseCode.RES_SUCCESS, users);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String account = NimServer.account();
        if (account == null) {
            return new NimServer.Result<>(ResponseCode.RES_EXCEPTION, null);
        }
        NimServer.updateUser(account, fields);
        return new NimServer.Result<>(ResponseCode.RES_SUCCESS, null);
    }
}

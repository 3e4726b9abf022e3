// Stand-in for the NetEase NIM SDK (not available here): user info provider type; UserInfo is what NimUserInfo offers.
package com.netease.nimlib.sdk.uinfo;

import java.io.Serializable;

public interface UserInfoProvider {

    interface UserInfo extends Serializable {
        String getAccount();

        String getName();

        String getAvatar();
    }
}

// Stand-in for the NetEase NIM SDK (not available here): a user's profile (implemented by com.netease.nimlib.NimServer.User).
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public interface NimUserInfo extends UserInfoProvider.UserInfo {
}

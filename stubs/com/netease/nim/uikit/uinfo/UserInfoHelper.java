// Stand-in for the NetEase NIM UIKit (not available here): display names from the NIM stand-in's users and teams.
package com.netease.nim.uikit.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {

    // 单聊：用户昵称；群：群名称；都没有时用 id
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        String name = null;
        if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfo user = NimServer.user(id);
            name = user == null ? null : user.getName();
        } else if (sessionType == SessionTypeEnum.Team) {
            Team team = NimServer.team(id);
            name = team == null ? null : team.getName();
        }
        return TextUtils.isEmpty(name) ? id : name;
    }
}

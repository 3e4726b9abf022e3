// Stand-in for the NetEase NIM SDK (not available here): a team (implemented by com.netease.nimlib.NimServer.TeamInfo).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    TeamTypeEnum getType();

    String getAnnouncement();

    String getCreator();

    // 当前登录账号是否还在群里
    boolean isMyTeam();
}

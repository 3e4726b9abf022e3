// Stand-in for the NetEase NIM SDK (not available here): a member of a team (implemented by com.netease.nimlib.NimServer.Member).
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

public interface TeamMember extends Serializable {
    String getTid();

    String getAccount();

    TeamMemberType getType();
}

// Stand-in for the NetEase NIM SDK (not available here): teams kept in memory by com.netease.nimlib.NimServer, acting as the logged-in account.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TeamService {

    public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
        String account = NimServer.account();
        if (account == null) {
            return new NimServer.Result<>(ResponseCode.RES_EXCEPTION, null);
        }
        return new NimServer.Result<>(ResponseCode.RES_SUCCESS, NimServer.createTeam(account, fields, type, members));
    }

    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return NimServer.updateTeam(teamId, field, value);
    }

    /**
     * The postscript is ignored in this stub, unlike the NIM SDK, which sends it with the join
     * request.
     */
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        return NimServer.joinTeam(teamId);
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        return NimServer.quitTeam(teamId);
    }

    public InvocationFuture<List<TeamMember>> addManagers(String teamId, List<String> accounts) {
        return NimServer.setManagers(teamId, accounts, true);
    }

    public InvocationFuture<List<TeamMember>> removeManagers(String teamId, List<String> accounts) {
        return NimServer.setManagers(teamId, accounts, false);
    }
}

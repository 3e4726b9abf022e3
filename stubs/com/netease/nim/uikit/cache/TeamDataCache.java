// Stand-in for the NetEase NIM UIKit (not available here): team cache over the NIM stand-in's in-memory teams, with change observers.
package com.netease.nim.uikit.cache;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamDataCache {

    public interface TeamDataChangedObserver {
        void onUpdateTeams(List<Team> teams);

        void onRemoveTeam(Team team);
    }

    public interface TeamMemberDataChangedObserver {
        void onUpdateTeamMember(List<TeamMember> members);

        void onRemoveTeamMember(TeamMember member);
    }

    private static final TeamDataCache sInstance = new TeamDataCache();

    private final List<TeamDataChangedObserver> mTeamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> mMemberObservers = new ArrayList<>();

    public static TeamDataCache getInstance() {
        return sInstance;
    }

    public Team getTeamById(String teamId) {
        return NimServer.team(teamId);
    }

    public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                Team team = NimServer.team(teamId);
                callback.onResult(team != null, team);
            }
        });
    }

    public void fetchTeamMemberList(final String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NimServer.post(new Runnable() {
            @Override
            public void run() {
                List<TeamMember> members = NimServer.members(teamId);
                callback.onResult(members != null, members);
            }
        });
    }

    public String getTeamName(String teamId) {
        Team team = NimServer.team(teamId);
        return team == null || team.getName() == null ? teamId : team.getName();
    }

    // 群里不另设群昵称：显示用户昵称，没有昵称时显示账号（自己也不显示成"我"）
    public String getDisplayNameWithoutMe(String teamId, String account) {
        NimUserInfo user = NimServer.user(account);
        return user == null || user.getName() == null ? account : user.getName();
    }

    public void registerTeamDataChangedObserver(TeamDataChangedObserver observer) {
        mTeamObservers.add(observer);
    }

    public void unregisterTeamDataChangedObserver(TeamDataChangedObserver observer) {
        mTeamObservers.remove(observer);
    }

    public void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer) {
        mMemberObservers.add(observer);
    }

    public void unregisterTeamMemberDataChangedObserver(TeamMemberDataChangedObserver observer) {
        mMemberObservers.remove(observer);
    }

    // 以下两个由 NIM 替身在主线程调用：群资料或成员变了 / 有成员离开
    public void notifyUpdate(Team team, List<TeamMember> members) {
        for (TeamDataChangedObserver observer : new ArrayList<>(mTeamObservers)) {
            observer.onUpdateTeams(Collections.singletonList(team));
        }
        if (members != null && !members.isEmpty()) {
            for (TeamMemberDataChangedObserver observer : new ArrayList<>(mMemberObservers)) {
                observer.onUpdateTeamMember(members);
            }
        }
    }

    public void notifyRemove(Team team, TeamMember member) {
        for (TeamMemberDataChangedObserver observer : new ArrayList<>(mMemberObservers)) {
            observer.onRemoveTeamMember(member);
        }
        if (!team.isMyTeam()) {
            for (TeamDataChangedObserver observer : new ArrayList<>(mTeamObservers)) {
                observer.onRemoveTeam(team);
            }
        }
    }
}

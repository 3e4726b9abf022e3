package com.example.swp.suiyiliao.bean;

import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * Plain holder for one team member row: display name, sort letters and two flags. None of them are
 * checked or derived here.
 */
public class AddAdminBean {

    private TeamMember teamMember;
    private String name;
    private String sortLetters;
    /**
     * Both flags default to false until set.
     */
    private boolean selfAdmin;
    private boolean selfManager;

    public TeamMember getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean getSelfAdmin() {
        return selfAdmin;
    }

    public void setSelfAdmin(boolean selfAdmin) {
        this.selfAdmin = selfAdmin;
    }

    public boolean getSelfManager() {
        return selfManager;
    }

    public void setSelfManager(boolean selfManager) {
        this.selfManager = selfManager;
    }
}

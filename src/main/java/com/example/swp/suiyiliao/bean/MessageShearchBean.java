package com.example.swp.suiyiliao.bean;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Pairs a recent contact with a name set by the caller. Both stay null until their setters run.
 */
public class MessageShearchBean {

    private RecentContact recentContact;
    private String name;

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public void setRecentContact(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

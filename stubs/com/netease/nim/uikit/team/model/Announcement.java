// Stand-in for the NetEase NIM UIKit (not available here): one team announcement.
package com.netease.nim.uikit.team.model;

public class Announcement {
    private final String content;
    private final long time;

    public Announcement(String content, long time) {
        this.content = content;
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    // 秒
    public long getTime() {
        return time;
    }
}

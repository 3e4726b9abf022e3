// Stand-in for the NetEase NIM SDK (not available here): team fields that can be set on create/update.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name,
    ICON,
    Announcement
}

// Stand-in for the NetEase NIM SDK (not available here): member roles in a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Owner,
    Manager,
    Normal,
    Apply
}

// Stand-in for the NetEase NIM SDK (not available here): team types.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal
}

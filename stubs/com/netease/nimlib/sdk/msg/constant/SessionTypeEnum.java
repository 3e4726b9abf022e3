// Stand-in for the NetEase NIM SDK (not available here): session types.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}

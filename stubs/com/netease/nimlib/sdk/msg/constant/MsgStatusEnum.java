// Stand-in for the NetEase NIM SDK (not available here): message status.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success
}

// Stand-in for the NetEase NIM SDK (not available here): message types; toString() of a text message is "text".
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    tip,
    notification
}

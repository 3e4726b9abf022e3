// Stand-in for the NetEase NIM SDK AVChat (not available here): call type.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}

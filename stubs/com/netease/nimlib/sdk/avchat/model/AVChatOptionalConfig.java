// Stand-in for the NetEase NIM SDK AVChat (not available here): options of the 3.x joinRoom.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatOptionalConfig {

    // 观众角色只影响媒体推流，本替身没有媒体引擎，因此不保存
    public AVChatOptionalConfig enableAudienceRole(boolean enable) {
        return this;
    }
}

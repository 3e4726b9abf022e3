// Stand-in for the NetEase NIM SDK AVChat (not available here): media engine parameter keys (typed).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {

    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>();
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>();
    public static final Key<Integer> KEY_VIDEO_FIXED_CROP_RATIO = new Key<>();

    public static class Key<T> {
        private Key() {
        }
    }
}

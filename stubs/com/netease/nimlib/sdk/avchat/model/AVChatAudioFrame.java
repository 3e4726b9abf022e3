// Stand-in for the NetEase NIM SDK AVChat (not available here): audio frame passed to AVChatStateObserver.onAudioFrameFilter (no media here, never produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}

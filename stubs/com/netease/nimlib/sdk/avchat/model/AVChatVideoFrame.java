// Stand-in for the NetEase NIM SDK AVChat (not available here): video frame passed to AVChatStateObserver.onVideoFrameFilter (no media here, never produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}

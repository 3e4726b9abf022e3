// Stand-in for the NetEase NIM SDK AVChat (not available here): session statistics of AVChatStateObserver.onSessionStats (no media here, never produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}

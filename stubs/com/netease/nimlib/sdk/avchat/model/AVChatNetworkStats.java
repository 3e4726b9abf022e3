// Stand-in for the NetEase NIM SDK AVChat (not available here): network statistics of AVChatStateObserver.onNetworkQuality (no media here, never produced).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}

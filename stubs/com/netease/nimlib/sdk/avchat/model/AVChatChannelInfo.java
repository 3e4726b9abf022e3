// Stand-in for the NetEase NIM SDK AVChat (not available here): what createRoom answers with (the app reads nothing from it).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}

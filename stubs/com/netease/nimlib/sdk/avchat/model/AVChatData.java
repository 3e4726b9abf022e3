// Stand-in for the NetEase NIM SDK AVChat (not available here): what joinRoom/joinRoom2 answer with (the app reads nothing from it).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
}

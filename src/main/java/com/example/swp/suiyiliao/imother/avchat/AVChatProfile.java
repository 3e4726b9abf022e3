package com.example.swp.suiyiliao.imother.avchat;

/**
 * 点对点音视频通话状态
 */
public class AVChatProfile {

    /**
     * Single eager instance; it holds no state.
     */
    private static final AVChatProfile INSTANCE = new AVChatProfile();

    public static AVChatProfile getInstance() {
        return INSTANCE;
    }

    /**
     * 本应用不发起点对点音视频通话（通话都在多人房间里进行），所以不会有进行中的点对点通话
     */
    public boolean isAVChatting() {
        return false;
    }
}

package com.example.swp.suiyiliao.library.mplayer;

/**
 * Each callback receives the player that changed state, so one listener can serve several players.
 */
public interface IMPlayListener {

    /**
     * 播放完成
     * @param player
     */
    void onComplete(IMPlayer player);

    /**
     * 开始播放
     * @param player
     */
    void onStart(IMPlayer player);

    /**
     * 播放暂停
     * @param player
     */
    void onPause(IMPlayer player);

    /**
     * 播放从中断开始后继续
     * @param player
     */
    void onResume(IMPlayer player);
}

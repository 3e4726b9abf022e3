package com.example.swp.suiyiliao.library.mplayer;

/**
 * 媒体播放设置资源或播放失败时抛出的异常
 */
public class MPlayerException extends Exception {
}

package com.example.swp.suiyiliao.library.mplayer;

/**
 * @desc 媒体播放接口类
 */
public interface IMPlayer {

    /**
     * 设置播放资源，以文件地址表示
     * @param src 文件路径
     * @throws MPlayerException 设置失败时抛出异常
     */
    void setSource(String src) throws MPlayerException;

    /**
     * 设置媒体播放接口的显示对象(playView)
     * @param display
     */
    void setDisplay(IMDisplay display);

    /**
     * 播放
     */
    void play() throws MPlayerException;

    /**
     * 暂停
     */
    void pause();

    /**
     * 当绑定播放接口的Activity执行onDestroy方法时，执行该方法
     */
    void onDestroy();

    /**
     * 当绑定播放接口的Activity执行onPause方法时，执行该方法
     */
    void onPause();

    /**
     * 当绑定播放接口的Activity重新获得焦点时，执行该方法
     */
    void onResume();
}

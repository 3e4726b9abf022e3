package com.example.swp.suiyiliao.library.mplayer;

import android.view.SurfaceHolder;
import android.view.View;

/**
 * @desc 媒体播放的显示接口，实现该接口，将实现外界靠近媒体播放内部组件的接口方法
 */
public interface IMDisplay extends IMPlayListener {

    /**
     * 得到显示媒体内容的处理表面对象
     * @return
     */
    SurfaceHolder getHolder();

    /**
     * 返回显示媒体的视图对象
     * @return
     */
    View getDisplayView();
}

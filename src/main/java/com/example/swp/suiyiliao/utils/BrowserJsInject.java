/*
 * Builds a javascript: URL that attaches a click listener to a video site's fullscreen button, so
 * that a click calls local_obj.playing().
 */
package com.example.swp.suiyiliao.utils;

/**
 * 视频全屏
 * Javascript注入辅助类
 */
public class BrowserJsInject {

    public static String fullScreenByJs(String url) {
        if (referParser(url) != null) {
            return "javascript:document.getElementsByClassName('" + referParser(url)
                    + "')[0].addEventListener('click',function(){local_obj.playing();return false;});";
        }
        return "javascript:";
    }

    /**
     * Checks run in order and the first match wins: a URL containing both youku and qq gives
     * x-zoomin. With no match the result is null, and fullScreenByJs then returns a bare
     * javascript:.
     */
    public static String referParser(String url) {
        return url.contains("letv") ? "hv_ico_screen"
                : url.contains("youku") ? "x-zoomin"
                : url.contains("bilibili") ? "icon-widescreen"
                : url.contains("qq") ? "tvp_fullscreen_button" : null;
    }

}

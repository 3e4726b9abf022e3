/*
 * Callback that hands a time value from a window click.
 */
package com.example.swp.suiyiliao.view.activity.chat;

/**
 *
 * 点击提交要传的参数的到服务器在拨打接听电话的回调
 */

public interface ClickCallBack {
    void onWindowClick(long time);
}

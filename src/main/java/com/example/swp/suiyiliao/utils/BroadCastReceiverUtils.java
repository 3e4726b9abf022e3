/*
 * Holds the action strings used to send and match app broadcasts; every value is distinct and
 * starts with com.syl., so a filter on one action never receives another.
 */
package com.example.swp.suiyiliao.utils;

public class BroadCastReceiverUtils {
    /**
     * 推荐翻译公司
     */
    public static final String RECOM_ENTER = "com.syl.recommend.enterprise";
    /**
     * 语种关联
     */
    public static final String ACTION_INDUSTRY_LANGUAGE = "com.syl.industry.language";
    /**
     * 暑期夏令营广播
     */
    public static final String ACTION_SUMMER_CAMP = "com.syl.summer.camp";
    public static final String AUDIO_READY_START = "com.syl.audio.ready.start";
    public static final String PAY_SUCCESS = "com.syl.payment.pay.success.order";
    public static final String ACTION_DELETE_LABEL = "com.syl.delete_label";
    public static final String WINDOW_CLICK = "com.syl.window.click";
    public static final String ACTION_DELETE_CERTIFICATE = "com.syl.delete_certificate";
    /**
     * Paired with NO_FULL_SCREEN; a receiver must register both actions to see both switches.
     */
    public static final String FULL_SCREEN = "com.syl.full.screen";
    public static final String NO_FULL_SCREEN = "com.syl.no.full.screen";
    /**
     * 创建 群 广播
     * 1 全选
     * 2 全不选
     */
    public static final String ACTION_CREATE_ROOM_SELECTED = "com.syl.create.room.all.selected";
    /**
     * A separate action rather than a flag on the selected one, so a filter can pick either action
     * or both.
     */
    public static final String ACTION_CREATE_ROOM_UNSELECTED = "com.syl.create.room.all.unselected";
    /**
     * 接单 或 停止 服务的 广播
     */
    public static final String ACTION_WORK = "com.syl.work";

}

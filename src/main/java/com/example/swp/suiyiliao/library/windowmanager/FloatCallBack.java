package com.example.swp.suiyiliao.library.windowmanager;

/**
 * The timer flag is a boxed Boolean, so implementations must handle a null argument.
 */
public interface FloatCallBack {
    /**
     * 显示小人
     */
    void show();

    /**
     * 隐藏小人
     */
    void hide();

    /**
     * 领取任务，设置领取数量 ，领取了任务
     */
    void setObtainNumber(int number);

    void addObtainNumer();

    /**
     * 引导用户
     */
    void guideUser(int type);

    /**
     * 设置计时器
     *
     * @param b True 已领取状态 false 未领取状态
     */
    void setDurationTime(Boolean b, long time);
}

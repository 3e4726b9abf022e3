package com.example.swp.suiyiliao;

import android.app.Application;

import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

    private static MyApplication sInstance;
    /**
     * 呼叫翻译已结束（ConnectTranslateActivity 置为 true，ReleaseActivity 读取后复位）
     */
    private boolean mMessageFinish;
    /**
     * 翻译官上班时接收呼叫提醒
     */
    private boolean mCatchNotifiycation;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        DemoCache.setContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        MonitorUtils.getInstance(this).init();
    }

    public boolean getMessageFinish() {
        return mMessageFinish;
    }

    public void setMessageFinish(boolean messageFinish) {
        mMessageFinish = messageFinish;
    }

    public boolean isCatchNotifiycation() {
        return mCatchNotifiycation;
    }

    public void setCatchNotifiycation(boolean catchNotifiycation) {
        mCatchNotifiycation = catchNotifiycation;
    }
}

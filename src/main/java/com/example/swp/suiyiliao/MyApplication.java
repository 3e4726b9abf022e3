package com.example.swp.suiyiliao;

import android.app.Application;
import android.text.TextUtils;

import com.example.swp.suiyiliao.imother.config.preference.Preferences;
import com.example.swp.suiyiliao.utils.MonitorUtils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yilinrun.library.helper.SharedPreferencesHelper;

public class MyApplication extends Application {

    private static MyApplication sInstance;
    /**
     * 翻译官接单后取消了订单（MonitorUtils 收到 cancelOrderByTranslatorAfterReceived 置为 true，ReleaseActivity 读取后复位）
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
        // Set before the setup calls below, so getInstance() already returns this instance while
        // they run.
        sInstance = this;
        DemoCache.setContext(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        MonitorUtils.getInstance(this).init();
        // 已登录时用 UpdateUserInfoUtil.IMLogin 保存的帐号和 token 恢复云信登录
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Login is restored only when a userID is stored and both account and token are non-empty;
        // otherwise no login is attempted.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getPrefString(this, "userID", ""))
                && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // The account is cached before the login call is made, so getAccount() returns it from
            // this point on.
            DemoCache.setAccount(account);
            NimUIKit.doLogin(new LoginInfo(account, token), null);
        }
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

/*
 * Static entry point that keeps one InstallClient shared by all calls. init must run first, since
 * getInstall and getWakeUp use client without a null check; it builds the client once from the
 * application context and a non-empty app key. getInstall checks an "FM_first" flag in the
 * "FM_config" preferences, so only the first call on a device reaches client.handleInstall.
 * getWakeUp forwards the launch intent's Uri to client.handleLink when its host contains
 * openlink.cc. destory releases the client and clears the flag so init can build a new one.
 */
package com.fm.openinstall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.core.InstallClient;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.Error;
import com.fm.openinstall.util.Logger;
import com.fm.openinstall.util.Utils;

import java.util.HashSet;

/**
 * OpenInstall SDK集成类,用于APP与服务器SDK交互
 * <p>
 * 主要接口：init()、getInstall()、getWakeUp()
 */
public class OpenInstall {
    private static InstallClient client;
    /**
     * Intents already passed on for handling; getWakeUp returns without a callback for any intent
     * found here, so one launch intent is handled once.
     */
    private static HashSet<Intent> handledIntents = new HashSet<>();     //已处理过的Intent
    private static volatile boolean initialized = false;    //是否初始化的标记

    /**
     * 销毁OpenInstall,清除本地静态变量
     */
    public static void destory() {
        if (client != null)
            client.release();
        // Nulling client makes the next init create a fresh InstallClient instead of reusing the
        // released one, whose context is gone.
        client = null;
        initialized = false;
    }

    /**
     * 获取appData数据，即安装参数，只在首次调用时获取
     *
     * @param activity 当前的Activity
     * @param listener 回调安装参数和错误信息
     */
    public static void getInstall(Activity activity, AppInstallListener listener) {
        boolean firstInstall = activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).getBoolean("FM_first", true);
        int sp_key_repeat_install = activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).getInt("FM_repeat", 0);
        if (firstInstall) {
            client.handleInstall(listener);

            // The flag is cleared as soon as the request is handed off, so later calls get
            // NOT_INSTALL even if this one fails.
            activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putBoolean("FM_first", false).apply();
            sp_key_repeat_install++;
            activity.getSharedPreferences("FM_config", Context.MODE_PRIVATE).edit().putInt("FM_repeat", sp_key_repeat_install).apply();
        } else {
            Logger.log("getInstall : isn't first install");
            listener.onInstallFinish(null, new Error(Error.NOT_INSTALL, ""));
        }

    }

    /**
     * 获取WakeUp参数
     * 即通过scheme方式启动应用时intent所携带的参数
     * <p>
     * 返回链接中的渠道编号和自定义数据
     *
     * @param activity 当前的Activity
     * @param listener 回调唤醒参数和错误信息
     */
    public static void getWakeUp(Activity activity, AppWakeUpListener listener) {
        Intent intent = activity.getIntent();
        // A null or already handled intent returns without calling the listener at all.
        if (intent == null || handledIntents.contains(intent)) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            Logger.log("getWakeUp : uri is null");
            listener.onWakeUpFinish(null, new Error(Error.NOT_LINK, ""));
            return;
        }
        // Marked only after the Uri check, so an intent without data reports NOT_LINK on every
        // call.
        handledIntents.add(intent);
        Logger.log("getWakeUp : uri = " + uri.toString());

        //    只处理openlink.cc的链接
        String scheme_host = uri.getHost();
        // Substring match: any host that contains openlink.cc is handed to the client.
        if (scheme_host.contains("openlink.cc")) {
            client.handleLink(uri, listener);
        } else {
            Logger.log("getWakeUp : the scheme host is " + scheme_host + ", OpenInstall don't parse it");
            listener.onWakeUpFinish(null, new Error(Error.NO_USE, ""));
        }

    }

    /**
     * 自动初始化OpenInstall,AppKey从meta-data com.openinstall.APP_KEY获取
     * <p>
     * 不可重复初始化,初始化了之后才可以调用其他方法
     *
     * @param context 用于获取包数据与SDK交互
     */
    public static void init(Context context) {

        Utils.init();
        init(context, Utils.getMetaData(context, "com.openinstall.APP_KEY"));
    }

    /**
     * 初始化OpenInstall
     * <p>
     * 1.不可重复初始化;<br>
     * 2.初始化了之后才可以调用其他方法
     *
     * @param context 用于获取包数据与SDK交互
     * @param appKey  应用的AppKey，不能为空
     */
    public static void init(Context context, String appKey) {
        if (initialized) {
            Logger.warn("\u4e0d\u80fd\u91cd\u590d\u521d\u59cb\u5316OpenInstall");
            return;
        }
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("appKey\u4e0d\u80fd\u4e3a\u7a7a");
        }
        if (client == null) {
            client = new InstallClient(context.getApplicationContext(), appKey);
        }
        initialized = true;
    }

    /**
     * 设置是否开启调试模式
     *
     * @param debug true or false
     */
    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }
}

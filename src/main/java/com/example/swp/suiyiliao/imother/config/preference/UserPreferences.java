package com.example.swp.suiyiliao.imother.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.swp.suiyiliao.DemoCache;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 当前用户的消息提醒设置：是否开启提醒、状态栏提醒配置
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "status_bar_notification_config";

    /**
     * 默认开启
     */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * 没保存过时为 null
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        // Reads back the Gson JSON written by setStatusConfig.
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // apply() writes to disk in the background, but a read right after still sees the new
        // value.
        getSharedPreferences().edit().putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, new Gson().toJson(config)).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // The file name includes the current account, so each account keeps its own settings; e.g.
        // account abc uses "Suiyiliao.abc". The name is rebuilt on each call, so switching
        // accounts switches files.
        return DemoCache.getContext().getSharedPreferences("Suiyiliao." + DemoCache.getAccount(), Context.MODE_PRIVATE);
    }
}

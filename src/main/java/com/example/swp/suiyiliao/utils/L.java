/*
 * Logging wrapper whose methods all write through Log.e whatever their name. Nothing is logged
 * while DEBUG is false.
 */
package com.example.swp.suiyiliao.utils;

import android.util.Log;

public class L {
    /**
     * Set to true to let any method reach Log.e.
     */
    private static final boolean DEBUG = false; // 是否打印日志
    private static final String TAG = "test"; // 默认tag
    /**
     * When true, every message uses TAG instead of the caller's tag or "L.".
     */
    private static final boolean CANCEL_TAG = false; // 是否统一使用默认tag

    public static void i(String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : "L.", msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : tag, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : "L.", msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : tag, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : "L.", msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(CANCEL_TAG ? TAG : tag, msg);
        }
    }

}

// Stand-in for the OpenInstall SDK's missing parts (not available here): log lines, shown in debug mode.
package com.fm.openinstall.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "OpenInstall";
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}

// Stand-in for the Umeng share SDK (not available here): the package name of the running app,
// read from the process's Application (null before it exists: then "").
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.app.Application;

public class ContextUtil {

    public static String getPackageName() {
        Application app = ActivityThread.currentApplication();
        return app == null ? "" : app.getPackageName();
    }
}

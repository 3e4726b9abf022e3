/*
 * Reports whether the app is in the background by returning the opposite of
 * AndroidProcesses.isMyProcessInTheForeground().
 */
package com.example.swp.suiyiliao.utils;

import com.jaredrummler.android.processes.AndroidProcesses;

/**
 * @description 判断当前界面是不是在后台
 */

public class BackgroundUtils {
    public static Boolean isBackground() {
        Boolean result = AndroidProcesses.isMyProcessInTheForeground();
        if (result) {
            return false;
        } else {
            return true;
        }
    }
}

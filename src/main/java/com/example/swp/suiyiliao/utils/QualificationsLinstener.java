/*
 * Reports whether the stored "status" preference equals "1"; when nothing is stored the default ""
 * gives false.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;

import com.yilinrun.library.helper.SharedPreferencesHelper;

public class QualificationsLinstener {

    public static Boolean hasQualifications(Context context) {
        return SharedPreferencesHelper.getPrefString(context, "status", "").equals("1");
    }
}

// Stand-in for the OpenInstall SDK's missing parts (not available here): meta-data, network state
// and the common request parameters. No install data is packed into this app, so getInstallData
// answers "" (the install then goes to core.HttpClient, which calls no host).
package com.fm.openinstall.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class Utils {
    private static Map<String, Object> sCommonParams;

    /**
     * 准备公共参数（机型、系统版本）
     */
    public static void init() {
        if (sCommonParams == null) {
            sCommonParams = new HashMap<>();
            sCommonParams.put("model", Build.MODEL);
            sCommonParams.put("os", Build.VERSION.RELEASE);
        }
    }

    public static Map getCommonParams() {
        return new HashMap<>(sCommonParams);
    }

    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getInstallData(Context context) {
        return "";
    }
}

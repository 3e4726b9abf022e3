// Stand-in for the NetEase NIM UIKit (not available here): runtime permission helper. The stand-in grants: request() calls the
// activity's @OnMPermissionGranted method of the request code at once; results forwarded from
// onRequestPermissionsResult go to the granted or the denied method.
package com.netease.nim.uikit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class MPermission {

    private final Activity mActivity;
    private int mRequestCode;

    private MPermission(Activity activity) {
        mActivity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    // 替身视为全部授予，所以不记录要申请的权限
    public MPermission permissions(String... permissions) {
        return this;
    }

    public void request() {
        invoke(mActivity, OnMPermissionGranted.class, mRequestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                invoke(activity, OnMPermissionDenied.class, requestCode);
                return;
            }
        }
        invoke(activity, OnMPermissionGranted.class, requestCode);
    }

    // 调用带该注解且 value()==requestCode 的方法
    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        for (Method method : activity.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation != null && requestCode == code(annotation)) {
                try {
                    method.setAccessible(true);
                    method.invoke(activity);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return;
            }
        }
    }

    private static int code(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        }
        return ((OnMPermissionDenied) annotation).value();
    }
}

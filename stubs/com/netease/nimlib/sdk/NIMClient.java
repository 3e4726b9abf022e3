// Stand-in for the NetEase NIM SDK (not available here): entry point handing out the service objects, which work on the in-memory com.netease.nimlib.NimServer.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = sServices.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("unknown service " + clazz, e);
            }
            sServices.put(clazz, service);
        }
        return clazz.cast(service);
    }

    // 本替身不发状态栏通知：消息只交给观察者，开关和配置因此不起作用
    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}

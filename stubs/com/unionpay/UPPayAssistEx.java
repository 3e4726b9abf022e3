// Stand-in for the UnionPay payment plugin (not available here): no plugin is started; startPay
// hands the calling activity's onActivityResult (on the main thread, RESULT_OK) the extra
// "pay_result" = "cancel", unless a test has called setNextResult("success" / "fail") for the next
// payment. A "success" is preceded by what UnionPay's server does: it posts the payment notification
// to the merchant's server; the backend stand-in's tn is that notify URL.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static volatile String sNextResult = "cancel";

    /**
     * 仅供测试：下一次 startPay 的结果（"success" / "fail" / "cancel"，只生效一次）
     */
    public static void setNextResult(String result) {
        sNextResult = result;
    }

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        final String result = sNextResult;
        sNextResult = "cancel";
        if ("success".equals(result)) {
            notifyPaid(tn);
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent data = new Intent().putExtra("pay_result", result);
                    try {
                        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        onResult.setAccessible(true);
                        onResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
        return 0;
    }

    /**
     * 插件视为已安装，没有要安装的
     */
    public static void installUPPayPlugin(Context context) {
    }

    /**
     * 银联服务端通知商户服务器（POST 到交易流水号 tn 所给的通知地址）
     */
    private static void notifyPaid(String notifyUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

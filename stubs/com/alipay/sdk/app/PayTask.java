// Stand-in for the Alipay SDK (not available here): no Alipay is asked; pay() answers "user
// cancelled" (resultStatus 6001) unless a test has called setNextResultPaid(true), which makes the
// next pay() answer paid (9000). A paid answer is preceded by what Alipay's server does: it posts the
// payment notification to the merchant's server; the backend stand-in's orderInfo is that notify URL.
package com.alipay.sdk.app;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;

public class PayTask {
    private static volatile boolean sNextResultPaid;

    /**
     * The activity is ignored here; Alipay's PayTask uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /**
     * 仅供测试：下一次 pay() 的结果为已支付（只生效一次）
     */
    public static void setNextResultPaid(boolean paid) {
        sNextResultPaid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        boolean paid = sNextResultPaid;
        sNextResultPaid = false;
        if (paid) {
            notifyPaid(orderInfo);
            return "resultStatus={9000};memo={处理成功};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /**
     * 支付宝服务端异步通知商户服务器（POST 到订单信息中的通知地址）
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

// Stand-in for the Alipay SDK (not available here): no Alipay is asked; pay() answers "user
// cancelled" (resultStatus 6001) unless a test has called setNextResultPaid(true), which makes the
// next pay() answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean sNextResultPaid;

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
            return "resultStatus={9000};memo={处理成功};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}

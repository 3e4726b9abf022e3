// Stand-in for the old WeChat SDK (not available here): plays an installed WeChat that takes a pay
// request and answers it in the app's <package>.wxapi.WXPayEntryActivity as cancelled by the user
// (errCode -2), unless a test's own call to setNextPayPaid(true) makes the next answer paid (errCode 0).
// A paid answer is preceded by what WeChat Pay's server does: it posts the payment notification to the
// merchant's server; the backend stand-in's prepay_id is that notify URL.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.net.HttpURLConnection;
import java.net.URL;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static boolean nextPayPaid;

    /**
     * For tests only: the next pay request is answered as paid.
     */
    public static void setNextPayPaid(boolean paid) {
        nextPayPaid = paid;
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true in this stub, unlike the WeChat SDK, which checks whether WeChat is
                // on the device.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                if (nextPayPaid) {
                    notifyPaid(((PayReq) req).prepayId);
                }
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, nextPayPaid ? 0 : -2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nextPayPaid = false;
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * 微信支付服务端通知商户服务器（POST 到预支付 id 所给的通知地址）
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

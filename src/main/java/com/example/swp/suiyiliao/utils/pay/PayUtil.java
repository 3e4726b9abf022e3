/*
 * Starts payments through three SDKs. WeChat gets a PayReq built from server-supplied fields plus
 * the fixed app ID, partner ID and package value. UnionPay gets startPay, with a prompt to install
 * the plugin when the returned code says it is missing or outdated. Alipay runs PayTask.pay on a
 * new thread and posts the result string to a static Handler, which parses it with PayResult and
 * hands the status to the callback stored by the latest onPayAlipay call. The singleton instance
 * only carries the wxPaySure flag.
 */
package com.example.swp.suiyiliao.utils.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

public class PayUtil {

    /**
     * Tags the Alipay result message so mHandler can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * One static slot shared by every caller: a second onPayAlipay before the first result arrives
     * sends both results to the newer callback.
     */
    private static AplipayCallback linstener;
    private static PayUtil sInstatnce;

    /**
     * Lazily creates the single instance; synchronized so two threads cannot each create one.
     */
    public static synchronized PayUtil getInstance() {
        if (sInstatnce == null) {
            sInstatnce = new PayUtil();
        }
        return sInstatnce;
    }


    public Boolean getWxPaySure() {
        return wxPaySure;
    }

    public void setWxPaySure(Boolean wxPaySure) {
        this.wxPaySure = wxPaySure;
    }

    private Boolean wxPaySure = false;

    public interface AplipayCallback {


        public void payAplipayCode(String resultStatus);

    }

    public static boolean isWXAppInstalled(IWXAPI api) {
        return api.isWXAppInstalled();
    }

    // WX
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Returns nothing about the payment outcome; sendReq only hands the request over to the WeChat
     * app.
     */
    public static void onPayWeChat(IWXAPI api, String timeStamp, String sign,
                                   String nonceStr, String prepayId) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;// 商户号
        req.packageValue = packageValue;// 扩展字段,这里固定填写Sign=WXPay
        req.timeStamp = timeStamp;// 时间戳
        req.sign = sign;// 签名
        req.nonceStr = nonceStr;// 随机字符串
        req.prepayId = prepayId;// 预支付交易会话ID
        api.sendReq(req);

    }

    public static final String partnerId = "YOUR_WX_PARTNER_ID";
    public static final String packageValue = "Sign=WXPay";

    // Union
    private static final String mMode = "00";

    public static void onPayUnion(final Context context, String tn) {
        final int ret = UPPayAssistEx.startPay(context, null, null, tn,
                mMode);
        // Only these two codes open the install prompt; any other return code is ignored here.
        if (ret == PLUGIN_NOT_INSTALLED
                || ret == PLUGIN_NEED_UPGRADE) {



            // 未安装银联支付插件
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

            // The negative-side button starts the plugin install, and the positive-side one just
            // closes the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(context);

                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }
    private static final int PLUGIN_NOT_INSTALLED = -1;

    private static final int PLUGIN_NEED_UPGRADE = 2;


    // Alipay
    public static void onPayAlipay(final Context context,final String mAlipay,final AplipayCallback callback ) {
        // Stored before the thread starts so the handler finds it when the result is posted.
        linstener = callback;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(mAlipay, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();



    }


    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that first
     * initializes PayUtil, and the callback runs there rather than on the pay thread.
     */
    public static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    linstener.payAplipayCode(resultStatus);

                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

}

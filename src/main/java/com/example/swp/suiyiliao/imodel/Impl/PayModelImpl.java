/*
 * Sends the app's payment steps to the server as asynchronous form POSTs and hands either the
 * parsed JSON result or the failure to the listener passed in. prePayment posts a user, a recharge
 * type and a price. The other methods pay an existing order, choosing between a task id and a
 * transaction id from isWhich and attaching an optional markRedBag. The two balance-style methods,
 * qyPayment and walletPayment, also pick an endpoint from isWhich and sign the request with
 * pay_token, an MD5 of a fixed per-endpoint prefix joined with yxToken. The WeChat, Alipay and
 * UnionPay methods send no token and use fixed URLs. No state is kept between calls, so each
 * method stands alone and can be called in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.imodel.IPayModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.Md5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayModelImpl implements IPayModel {
    /**
     * Posts userId, rechargeType under the key chargeType, and price under orderPrice.
     * JsonGenericsSerializator maps the reply straight into PrePaymentBean. A network error, a
     * non-success HTTP status or a parse error reaches onPrePaymentFailed instead of
     * onPrePaymentSuccess.
     */
    @Override
    public void prePayment(String userId, String rechargeType, String price, final OnPrePayment onPrePayment) {
        OkHttpUtils.post().url(Constant.PRE_PAYMENT).addParams("userId", userId)
                .addParams("chargeType", rechargeType).addParams("orderPrice", price).build()
                .execute(new GenericsCallback<PrePaymentBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onPrePayment.onPrePaymentFailed(e);
                    }

                    @Override
                    public void onResponse(PrePaymentBean response, int id) {
                        onPrePayment.onPrePaymentSuccess(response);
                    }
                });
    }

    /**
     * Pays an order through one of the two _ent endpoints, signing the request with a token
     * derived from yxToken; the reply is mapped into a plain ResultBean.
     */
    @Override
    public void qyPayment(String isWhich, String orderId, String markRedBag, String userId, String yxToken, final OnQyPayment onQyPayment) {
        Map<String, String> params = new HashMap<>();
        String pay_token;
        String url = "";
        // isWhich "1" and "3" both select the task endpoint and its token prefix; any other value,
        // null included, selects the transaction endpoint and its prefix. pay_token is added on
        // both branches, so every request from this method carries it.
        if ((isWhich != null && isWhich.equals("1")) || (isWhich != null && isWhich.equals("3"))) {
            url = Constant.TASK_ORDER_PAY_ENT;
            pay_token = Md5Utils.md5("mobtasktaskOrderPay_ent" + yxToken);
            params.put("pay_token", pay_token);
        } else {
            url = Constant.TRANS_RODER_PAY_ENT;
            pay_token = Md5Utils.md5("mobordertransOrderPay_ent" + yxToken);
            params.put("pay_token", pay_token);
        }
        // The id key follows a separate test. Only "1" sends orderId as taskId; "3" still goes to
        // the task URL but sends the id as oId, as does every other value.
        if (isWhich != null && isWhich.equals("1")) {
            params.put("taskId", orderId);
        } else {
            params.put("oId", orderId);
        }
        // markRedBag is sent only when it is non-empty and not the literal "RED_PACKET", and
        // userId travels only together with it. For example, markRedBag "RED_PACKET" with userId
        // "42" produces a request with neither key.
        if (markRedBag != null && !TextUtils.isEmpty(markRedBag) && !markRedBag.equals("RED_PACKET")) {
            params.put("markRedBag", markRedBag);
            params.put("userId", userId);
        }
        // The map is complete before params() copies it into the form. ResultBean replies go to
        // onQyPaymentSuccess, and failures of any kind go to onQyPaymentFailed.
        OkHttpUtils.post().url(url).params(params)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onQyPayment.onQyPaymentFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onQyPayment.onQyPaymentSuccess(response);
            }
        });
    }

    /**
     * Builds the request exactly as qyPayment does and differs only in the two URLs and the two
     * token prefixes. A change to the id or markRedBag rules has to be made in both methods to
     * keep them alike.
     */
    @Override
    public void walletPayment(String isWhich, String orderId, String markRedBag, String userId, String yxToken, final OnWalletPayment onWalletPayment) {
        Map<String, String> params = new HashMap<>();
        String pay_token;
        String url = "";
        // As in qyPayment, "1" or "3" picks TASK_ORDER_PAY and every other isWhich, null included,
        // picks TRANS_ORDER_PAY.
        if ((isWhich != null && isWhich.equals("1")) || (isWhich != null && isWhich.equals("3"))) {
            url = Constant.TASK_ORDER_PAY;
            pay_token = Md5Utils.md5("mobtasktaskOrderPay" + yxToken);
            params.put("pay_token", pay_token);
        } else {
            url = Constant.TRANS_ORDER_PAY;
            pay_token = Md5Utils.md5("mobordertransOrderPay" + yxToken);
            params.put("pay_token", pay_token);
        }
        if (isWhich != null && isWhich.equals("1")) {
            params.put("taskId", orderId);
        } else {
            params.put("oId", orderId);
        }
        if (markRedBag != null && !TextUtils.isEmpty(markRedBag) && !markRedBag.equals("RED_PACKET")) {
            params.put("markRedBag", markRedBag);
            params.put("userId", userId);
        }
        OkHttpUtils.post().url(url).params(params)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onWalletPayment.onWalletPaymentFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onWalletPayment.onWalletPaymentSuccess(response);
            }
        });
    }

    /**
     * Uses the same taskId/oId and markRedBag rules as the balance methods, but sends no
     * pay_token. It posts to the fixed WE_CHAT_PAYMENT URL whatever isWhich is and maps the reply
     * into WeChatPaymentBean for the caller.
     */
    @Override
    public void weChatPayment(String isWhich, String orderId, String markRedBag, String userId, String isCredit, final OnWeChatPayment onWeChatPayment) {
        Map<String, String> params = new HashMap<>();
        if (isWhich != null && isWhich.equals("1")) {
            params.put("taskId", orderId);
        } else {
            params.put("oId", orderId);
        }
        if (markRedBag != null && !TextUtils.isEmpty(markRedBag) && !markRedBag.equals("RED_PACKET")) {
            params.put("markRedBag", markRedBag);
            params.put("userId", userId);
        }
        // isCredit is forwarded as no_credit whenever it is non-null, even when it is an empty
        // string; only null leaves the key out.
        if (isCredit != null) {
            params.put("no_credit", isCredit);
        }
        OkHttpUtils.post().url(Constant.WE_CHAT_PAYMENT).params(params)
                .build().execute(new GenericsCallback<WeChatPaymentBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onWeChatPayment.onWeChatPaymentFailed(e);
            }

            @Override
            public void onResponse(WeChatPaymentBean response, int id) {
                onWeChatPayment.onWeChatPaymentSuccess(response);
            }
        });
    }

    /**
     * Identical to weChatPayment, including the no_credit rule, apart from the ALIPAY_PAYMENT URL
     * and the AlipayPaymentBean result type.
     */
    @Override
    public void alipayPayment(String isWhich, String orderId, String markRedBag, String userId, String isCredit, final OnAlipayPayment onAlipayPayment) {
        Map<String, String> params = new HashMap<>();
        if (isWhich != null && isWhich.equals("1")) {
            params.put("taskId", orderId);
        } else {
            params.put("oId", orderId);
        }
        if (markRedBag != null && !TextUtils.isEmpty(markRedBag) && !markRedBag.equals("RED_PACKET")) {
            params.put("markRedBag", markRedBag);
            params.put("userId", userId);
        }
        if (isCredit != null) {
            params.put("no_credit", isCredit);
        }
        OkHttpUtils.post().url(Constant.ALIPAY_PAYMENT).params(params)
                .build().execute(new GenericsCallback<AlipayPaymentBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onAlipayPayment.onAlipayPaymentFailed(e);
            }

            @Override
            public void onResponse(AlipayPaymentBean response, int id) {
                onAlipayPayment.onAlipayPaymentSuccess(response);
            }
        });
    }

    /**
     * Keeps the same id and markRedBag rules, with no token and no no_credit key because this
     * method takes no isCredit argument; the reply is mapped into UnionPaymentBean.
     */
    @Override
    public void unionPayment(String isWhich, String orderId, String markRedBag, String userId, final OnUnionPayment onUnionPayment) {
        Map<String, String> params = new HashMap<>();
        if (isWhich != null && isWhich.equals("1")) {
            params.put("taskId", orderId);
        } else {
            params.put("oId", orderId);
        }
        if (markRedBag != null && !TextUtils.isEmpty(markRedBag) && !markRedBag.equals("RED_PACKET")) {
            params.put("markRedBag", markRedBag);
            params.put("userId", userId);
        }
        OkHttpUtils.post().url(Constant.UNION_PAYMENT).params(params)
                .build().execute(new GenericsCallback<UnionPaymentBean>(new JsonGenericsSerializator()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                onUnionPayment.onUnionPaymentFailed(e);
            }

            @Override
            public void onResponse(UnionPaymentBean response, int id) {
                onUnionPayment.onUnionPaymentSuccess(response);
            }
        });
    }
}

/*
 * Declares inputs and callbacks for paying an order through several channels, including a
 * pre-payment step. Alipay, WeChat, union and pre-payment each return their own bean, while wallet
 * and qyPaymentSuccess payments both return ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//支付的接口
public interface IPayView extends MvpView {
    String getOrderId();
    String getRechargeType();
    String getPrice();
    String getUserId_2();
    String getIsWhich();
    String getMarkRedBag();
    String getYxToken();
    /**
     * All eight inputs are Strings, price included, so the amount format is not fixed by this
     * interface.
     */
    String getNoCredit();

    //支付宝支付成功
    void alipayPaymentSuccess(AlipayPaymentBean alipayPaymentBean);

    //微信支付成功
    void weChatPaymentSuccess(WeChatPaymentBean weChatPaymentBean);

    //钱包支付成功
    void walletPaymentSuccess(ResultBean resultBean);

    //预支付成功
    void prePaymentSuccess(PrePaymentBean prePaymentBean);

    //银联支付成功
    void unionPaymentSuccess(UnionPaymentBean unionPaymentBean);

    //群友支付成功
    void qyPaymentSuccess(ResultBean resultBean);
}

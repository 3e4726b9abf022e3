/*
 * Declares payment operations: a full wallet payment with a password, qyPayment, three channel
 * payments and a pre-payment step. The wallet payment and qyPayment report a ResultBean, while
 * each channel call and prePayment returns its own bean. All amounts and ids are passed as
 * strings.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;

public interface IPayModel {

    /*钱包全额支付*/
    public interface OnWalletPayment{
        /**
         * walletPayment is the only call that sends a password, together with explain, orderId,
         * paymentSource and userId.
         */
        void onWalletPaymentSuccess(ResultBean resultBean);
        void onWalletPaymentFailed(Exception e);
    }

    /*企业全额支付*/
    public interface OnQyPayment{
        /**
         * qyPayment takes four strings named month through month4, plus a userId.
         */
        void onQyPaymentSuccess(ResultBean resultBean);
        void onQyPaymentFailed(Exception e);
    }

    /*支付宝支付*/
    public interface OnAlipayPayment{
        /**
         * alipayPayment and weChatPayment share the same five parameters in the same order,
         * relationId, money, relateType, type and demannId.
         */
        void onAlipayPaymentSuccess(AlipayPaymentBean alipayPaymentBean);
        void onAlipayPaymentFailed(Exception e);
    }

    /*微信支付*/
    public interface OnWeChatPayment{
        void onWeChatPaymentSuccess(WeChatPaymentBean weChatPaymentBean);
        void onWeChatPaymentFailed(Exception e);
    }

    /*银联支付*/
    public interface OnUnionPayment{
        /**
         * unionPayment takes the same leading four parameters but no demannId.
         */
        void onUnionPaymentSuccess(UnionPaymentBean unionPaymentBean);
        void onUnionPaymentFailed(Exception e);
    }

    /*预支付*/
    public interface OnPrePayment{
        /**
         * prePayment sends demannId, relateType and type, with no relationId or money.
         */
        void onPrePaymentSuccess(PrePaymentBean prePaymentBean);
        void onPrePaymentFailed(Exception e);
    }

    /*钱包全额支付*/
    void walletPayment(String password,String explain,String orderId,
                       String paymentSource,String userId,OnWalletPayment onWalletPayment);

    /*企业全额支付*/
    void qyPayment(String month,String month2,String month3,
                   String month4,String userId,OnQyPayment onQyPayment);

    /*支付宝支付*/
    void alipayPayment(String relationId,String money,String relateType,
                       String type,String demannId,OnAlipayPayment onAlipayPayment);

    /*微信支付*/
    void weChatPayment(String relationId,String money,String relateType,
                       String type,String demannId,OnWeChatPayment onWeChatPayment);

    /*银联支付*/
    void unionPayment(String relationId,String money,String relateType,
                      String type,OnUnionPayment onUnionPayment);

    /*
    type 类型
    * alipay:支付宝支付
    * unionpay:银联支付
    * wxpay:微信支付
    * paypal:Paypal支付
    * */
    /*预支付*/
    void prePayment(String demannId,String relateType,String type,OnPrePayment onPrePayment);
}

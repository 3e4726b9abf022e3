/*
 * Drives payment requests through PayModelImpl. prePayment sends the view's user id, recharge type
 * and price. The other methods settle an order through enterprise, balance, WeChat, Alipay or
 * UnionPay model calls. All the settlement calls send getIsWhich, getOrderId, getMarkRedBag and
 * getUserId_2. Enterprise and balance also send getYxToken, WeChat and Alipay also send
 * getNoCredit, and UnionPay sends nothing more. Enterprise and balance answer with a ResultBean,
 * while the other three return channel-specific beans, which go to the view unchanged.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AlipayPaymentBean;
import com.example.swp.suiyiliao.bean.PrePaymentBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UnionPaymentBean;
import com.example.swp.suiyiliao.bean.WeChatPaymentBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IPayModel;
import com.example.swp.suiyiliao.imodel.Impl.PayModelImpl;
import com.example.swp.suiyiliao.iviews.IPayView;

public class PayPresenter extends BasePresenter<IPayView> {

    private Context mContext;
    /**
     * This is the model behind every method here; the constructor creates one per presenter.
     */
    private PayModelImpl mPayModel;
    private Handler mHandler;


    public PayPresenter(Context context) {
        mPayModel = new PayModelImpl();
        mContext = context;
        // The no-argument Handler ties to the constructing thread's Looper, so the presenter must
        // be created on a thread that has one.
        mHandler = new Handler();
    }

    /**
     * 支付统一订单(生成)
     */
    public void prePayment() {
        // getRechargeType and getPrice are read at this point, so they must be set on the view
        // before calling. The PrePaymentBean is forwarded to prePaymentSuccess without checks.
        mPayModel.prePayment(mMvpView.getUserId_2(), mMvpView.getRechargeType(), mMvpView.getPrice(), new IPayModel.OnPrePayment() {
            @Override
            public void onPrePaymentSuccess(final PrePaymentBean prePaymentBean) {
                mMvpView.prePaymentSuccess(prePaymentBean);
            }

            @Override
            public void onPrePaymentFailed(final Exception e) {
                mMvpView.onFailure("生成支付订单失败" + e.toString());
            }
        });
    }

    /**
     * 企业支付
     */
    public void qyPayment() {
        // walletPayment sends the identical argument list, so these two requests differ only in
        // the model method and the success callback.
        mPayModel.qyPayment(mMvpView.getIsWhich(), mMvpView.getOrderId(), mMvpView.getMarkRedBag(), mMvpView.getUserId_2(), mMvpView.getYxToken(), new IPayModel.OnQyPayment() {
            @Override
            public void onQyPaymentSuccess(final ResultBean resultBean) {
                mMvpView.qyPaymentSuccess(resultBean);
            }

            @Override
            public void onQyPaymentFailed(final Exception e) {
                mMvpView.onFailure("企业支付失败" + e.toString());
            }
        });
    }

    //余额支付
    public void walletPayment() {
        mPayModel.walletPayment(mMvpView.getIsWhich(), mMvpView.getOrderId(), mMvpView.getMarkRedBag(), mMvpView.getUserId_2(), mMvpView.getYxToken(), new IPayModel.OnWalletPayment() {
            @Override
            public void onWalletPaymentSuccess(final ResultBean resultBean) {
                mMvpView.walletPaymentSuccess(resultBean);
            }

            @Override
            public void onWalletPaymentFailed(final Exception e) {
                mMvpView.onFailure("余额支付失败" + e.toString());
            }
        });
    }

    /**
     * 微信支付(客户端调起)
     */
    public void weChatPayment() {
        // getNoCredit takes the fifth position here, where the enterprise and balance calls pass
        // getYxToken.
        mPayModel.weChatPayment(mMvpView.getIsWhich(), mMvpView.getOrderId(), mMvpView.getMarkRedBag(), mMvpView.getUserId_2(), mMvpView.getNoCredit(), new IPayModel.OnWeChatPayment() {
            @Override
            public void onWeChatPaymentSuccess(final WeChatPaymentBean weChatPaymentBean) {
                mMvpView.weChatPaymentSuccess(weChatPaymentBean);
            }

            @Override
            public void onWeChatPaymentFailed(final Exception e) {
                mMvpView.onFailure("微信支付失败" + e.toString());
            }
        });
    }

    //支付宝支付(客户端调起)
    public void alipayPayment() {
        mPayModel.alipayPayment(mMvpView.getIsWhich(), mMvpView.getOrderId(), mMvpView.getMarkRedBag(), mMvpView.getUserId_2(), mMvpView.getNoCredit(), new IPayModel.OnAlipayPayment() {
            @Override
            public void onAlipayPaymentSuccess(final AlipayPaymentBean alipayPaymentBean) {
                mMvpView.alipayPaymentSuccess(alipayPaymentBean);
            }

            @Override
            public void onAlipayPaymentFailed(final Exception e) {
                mMvpView.onFailure("支付宝支付失败" + e.toString());
            }
        });
    }

    /**
     * 银联支付
     */
    public void unionPayment() {
        // UnionPay sends only the four common values, with neither getYxToken nor getNoCredit.
        mPayModel.unionPayment(mMvpView.getIsWhich(), mMvpView.getOrderId(), mMvpView.getMarkRedBag(), mMvpView.getUserId_2(), new IPayModel.OnUnionPayment() {
            @Override
            public void onUnionPaymentSuccess(final UnionPaymentBean unionPaymentBean) {
                mMvpView.unionPaymentSuccess(unionPaymentBean);
            }

            @Override
            public void onUnionPaymentFailed(final Exception e) {
                mMvpView.onFailure("银联支付失败" + e.toString());
            }
        });
    }
}

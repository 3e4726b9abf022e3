/*
 * Connects an ITranslationView to TranslationModelImpl for the translation-order flow. Each method
 * gathers its arguments from mMvpView and calls one model method. Its anonymous listener forwards
 * the bean to the matching view method, or reports onFailure with a prefix plus e.toString().
 * getFromId, getToId and getLevelId recur across the price, match, user-cancel and accept
 * requests. getOrderId links accept, start and stop, so the view must keep these values consistent
 * from one step to the next.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ITranslationModel;
import com.example.swp.suiyiliao.imodel.Impl.TranslationModelImpl;
import com.example.swp.suiyiliao.iviews.ITranslationView;

public class TranslationPresenter extends BasePresenter<ITranslationView> {

    private Context mContext;
    private Handler mHandler;

    /**
     * Despite its name, this one model instance serves every method here, not only the price
     * lookup.
     */
    private TranslationModelImpl mTranslationPriceModel = new TranslationModelImpl();

    /**
     * new Handler() takes the constructing thread's Looper and throws if there is none, so create
     * this presenter on a Looper thread such as the main thread.
     */
    public TranslationPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void translationPrice() {
        mTranslationPriceModel.translationPrice(mMvpView.getFromId(), mMvpView.getToId(),
                mMvpView.getLevelId(), new ITranslationModel.OnTranslationPrice() {
                    @Override
                    public void onTranslationPriceSuccess(final TranslationPriceBean result) {
                        mMvpView.translationPriceSuccess(result);
                    }

                    @Override
                    public void onTranslationPriceFailed(final Exception e) {
                        // e.toString() adds the exception class and any message, so a failure with
                        // message "timeout" reads as the prefix then java.io.IOException: timeout.
                        mMvpView.onFailure("查询价格失败" + e.toString());
                    }
                });
    }

    public void matchAboutTranslate() {
        // Sends getIsAndroid, getTransType and getTeamId on top of the user id and the language
        // and level values, and all seven are read from the view when the call is made.
        mTranslationPriceModel.matchAboutTranslate(mMvpView.getUserId_2(), mMvpView.getFromId(),
                mMvpView.getToId(), mMvpView.getLevelId(), mMvpView.getIsAndroid(),
                mMvpView.getTransType(), mMvpView.getTeamId(), new ITranslationModel.OnMatchAboutTranslate() {
                    @Override
                    public void onMatchAboutTranslateSuccess(final MatchAboutTranslateBean result) {
                        mMvpView.matchAboutTranslateSuccess(result);
                    }

                    @Override
                    public void onMatchAboutTranslateFailed(final Exception e) {
                        mMvpView.onFailure("匹配相关翻译" + e.toString());
                    }
                });
    }

    public void userCancelOrderBefore() {
        // userCancelOrderBefore and userCancelOrderAfter send identical arguments and share one
        // failure prefix. Only the model method and the success callback tell them apart.
        mTranslationPriceModel.userCancelOrderBefore(mMvpView.getUserId_2(), mMvpView.getFromId(),
                mMvpView.getToId(), mMvpView.getLevelId(), new ITranslationModel.OnUserCancelOrderBefore() {
                    @Override
                    public void onUserCancelOrderBeforeSuccess(final ResultBean result) {
                        mMvpView.userCancelOrderBeforeSuccess(result);
                    }

                    @Override
                    public void onUserCancelOrderBeforeFailed(final Exception e) {
                        mMvpView.onFailure("用户取消订单失败" + e.toString());
                    }
                });
    }

    public void userCancelOrderAfter() {
        mTranslationPriceModel.userCancelOrderAfter(mMvpView.getUserId_2(), mMvpView.getFromId(),
                mMvpView.getToId(), mMvpView.getLevelId(), new ITranslationModel.OnUserCancelOrderAfter() {
                    @Override
                    public void onUserCancelOrderAfterSuccess(final ResultBean result) {
                        mMvpView.userCancelOrderAfterSuccess(result);
                    }

                    @Override
                    public void onUserCancelOrderAfterFailed(final Exception e) {
                        mMvpView.onFailure("用户取消订单失败" + e.toString());
                    }
                });
    }

    public void startService() {
        mTranslationPriceModel.startService(mMvpView.getOrderId(), new ITranslationModel.OnStartService() {
            // The listener method is spelled onStartServiceSucess to match
            // ITranslationModel.OnStartService, and @Override fails compilation if only one side
            // changes.
            @Override
            public void onStartServiceSucess(final StartServiceBean result) {
                mMvpView.startServiceSuccess(result);
            }

            @Override
            public void onStartServiceFailed(final Exception e) {
                mMvpView.onFailure("开始服务失败" + e.toString());
            }
        });
    }

    public void stopService() {
        // Sends the stop type from the view together with the order id, and the StopServiceBean
        // reaches the view unchanged.
        mTranslationPriceModel.stopService(mMvpView.getOrderId(), mMvpView.getStopType(),
                new ITranslationModel.OnStopService() {
                    @Override
                    public void onStopServiceSuccess(final StopServiceBean result) {
                        mMvpView.stopServiceSuccess(result);
                    }

                    @Override
                    public void onStopServiceFailed(final Exception e) {
                        mMvpView.onFailure("结束服务失败" + e.toString());
                    }
                });
    }

    public void translateMeetOrder() {
        // Sends seven view values in a fixed order: other id, user id, from, to, level, order id
        // and getToAccids. Argument positions must match the model method's parameters.
        mTranslationPriceModel.translateMeetOrder(mMvpView.getOtherId(), mMvpView.getUserId_2(),
                mMvpView.getFromId(), mMvpView.getToId(), mMvpView.getLevelId(), mMvpView.getOrderId(),
                mMvpView.getToAccids(), new ITranslationModel.OnTranslateMeetOrder() {
                    @Override
                    public void onTranslateMeetOrderSuccess(final TranslateMeetOrderBean result) {
                        mMvpView.translateMeetOrderSuccess(result);
                    }

                    @Override
                    public void onTranslateMeetOrderFailed(final Exception e) {
                        mMvpView.onFailure("翻译官接单失败" + e.toString());
                    }
                });
    }

    public void translateCancelOrder() {
        // Here the user id comes before the other id, the reverse of translateMeetOrder, so keep
        // each position when editing either call.
        mTranslationPriceModel.translateCancelOrder(mMvpView.getUserId_2(), mMvpView.getOtherId(),
                new ITranslationModel.OnTranslateCancelOrder() {
                    @Override
                    public void onTranslateCancelOrderSuccess(final ResultBean result) {
                        mMvpView.translateCancelOrderSuccess(result);
                    }

                    @Override
                    public void onTranslateCancelOrderFailed(final Exception e) {
                        mMvpView.onFailure("翻译官取消订单失败" + e.toString());
                    }
                });
    }

    public void translateRefuseOrder() {
        // Refusing sends only getOtherId, with no user id or order id.
        mTranslationPriceModel.translateRefuseOrder(mMvpView.getOtherId(),
                new ITranslationModel.OnTranslateRefuseOrder() {
                    @Override
                    public void onTranslateRefuseOrderSuccess(final ResultBean result) {
                        mMvpView.translateRefuseOrderSuccess(result);
                    }

                    @Override
                    public void onTranslateRefuseOrderFailed(final Exception e) {
                        mMvpView.onFailure("翻译官拒绝订单失败" + e.toString());
                    }
                });
    }
}

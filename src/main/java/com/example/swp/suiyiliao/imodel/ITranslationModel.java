package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;

/**
 * Declares the translation-service calls: starting and stopping a service, matching by address,
 * distance and language, and meeting an order with start and end coordinates. It also covers
 * refusing or cancelling an order on the translator side, two user cancellation calls named Before
 * and After, and quoting a price. Every call pairs its inputs with a listener that gets a bean on
 * success and an Exception on failure.
 */
public interface ITranslationModel {
    void startService(String userId,OnStartService onStartService);
    interface OnStartService{
        /**
         * The success method is spelled onStartServiceSucess, and implementations must use that
         * exact name.
         */
        void onStartServiceSucess(StartServiceBean startServiceBean);
        void onStartServiceFailed(Exception e);
    }


    void matchAboutTranslate(String userId,String address,String distance,String language,String orderId,
                             String type,String page,OnMatchAboutTranslate onMatchAboutTranslate);
    interface OnMatchAboutTranslate{
        void onMatchAboutTranslateSuccess(MatchAboutTranslateBean matchAboutTranslateBean);
        void onMatchAboutTranslateFailed(Exception e);
    }

    /**
     * Needs a serviceId in addition to the user id, whereas startService takes only the user id.
     */
    void stopService(String userId,String serviceId,OnStopService onStopService);
    interface OnStopService{
        void onStopServiceSuccess(StopServiceBean stopServiceBean);
        void onStopServiceFailed(Exception e);
    }


    /**
     * userCancelOrderAfter and userCancelOrderBefore share the same parameters and listener shape.
     * The caller picks which one to invoke, because nothing else in the signatures tells them
     * apart.
     */
    void userCancelOrderAfter(String userId,String orderId,String reason,String remark,OnUserCancelOrderAfter onUserCancelOrderAfter);
    interface OnUserCancelOrderAfter{
        void onUserCancelOrderAfterSuccess(ResultBean resultBean);
        void onUserCancelOrderAfterFailed(Exception e);
    }

    void userCancelOrderBefore(String userId,String orderId,String reason,String remark,OnUserCancelOrderBefore onUserCancelOrderBefore);
    interface OnUserCancelOrderBefore{
        void onUserCancelOrderBeforeSuccess(ResultBean resultBean);
        void onUserCancelOrderBeforeFailed(Exception e);
    }


    /**
     * The coordinates are four Strings in start-latitude, start-longitude, end-latitude,
     * end-longitude order. Swapping any pair would still compile.
     */
    void translateMeetOrder(String userId,String startlat,String startLng,String endLat,String endLng,String orderId,
                            String translateType,OnTranslateMeetOrder onTranslateMeetOrder);
    interface OnTranslateMeetOrder{
        void onTranslateMeetOrderSuccess(TranslateMeetOrderBean translateMeetOrderBean);
        void onTranslateMeetOrderFailed(Exception e);
    }


    /**
     * Refusing needs only the order id, while translateCancelOrder also takes the user id.
     */
    void translateRefuseOrder(String orderId,OnTranslateRefuseOrder onTranslateRefuseOrder);
    interface OnTranslateRefuseOrder{
        void onTranslateRefuseOrderSuccess(ResultBean resultBean);
        void onTranslateRefuseOrderFailed(Exception e);
    }

    void  translateCancelOrder(String userId,String orderId,OnTranslateCancelOrder onTranslateCancelOrder);
    interface OnTranslateCancelOrder{
        void onTranslateCancelOrderSuccess(ResultBean resultBean);
        void onTranslateCancelOrderFailed(Exception e);
    }


    void translationPrice(String languageRelation,String travelTranslateDay,String type,OnTranslationPrice onTranslationPrice);
    interface OnTranslationPrice{
        void onTranslationPriceSuccess(TranslationPriceBean translationPriceBean);
        void onTranslationPriceFailed(Exception e);
    }

}

/*
 * Runs a translation service session: starting and stopping service, matching a translator,
 * fetching prices and meeting or translation orders, and the refuse and cancel paths. Refusing and
 * the three cancel cases all return ResultBean, separated only by which callback fires, while the
 * other five callbacks each have their own bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//翻译服务的接口
public interface ITranslationView extends MvpView {

    String getFromId();
    String getToId();
    String getOtherId();
    String getUserId_2();
    String getTransType();
    String getLevelId();
    String getTeamId();
    String getStopType();
    String getOrderId();
    /**
     * A platform flag passed as a String rather than a boolean.
     */
    String getIsAndroid();
    /**
     * Several accids travel in one String, and the separator is not defined by this interface.
     */
    String getToAccids();

    //开启服务成功
    void startServiceSuccess(StartServiceBean startServiceBean);

    //匹配确认翻译成功
    void matchAboutTranslateSuccess(MatchAboutTranslateBean matchAboutTranslateBean);

    //获取所有服务费成功、、推荐助手的费用
    void translationPriceSuccess(TranslationPriceBean translationPriceBean);

    //获取会议或者翻译的订单成功
    void translateMeetOrderSuccess(TranslateMeetOrderBean translateMeetOrderBean);

    //翻译拒绝订单成功
    void translateRefuseOrderSuccess(ResultBean resultBean);

    //关闭翻译服务成功
    void stopServiceSuccess(StopServiceBean stopServiceBean);

    //客户端接单前取消订单成功
    void userCancelOrderBeforeSuccess(ResultBean resultBean);

    //客户端接单后取消订单成功
    void userCancelOrderAfterSuccess(ResultBean resultBean);

    //翻译端取消订单成功
    void translateCancelOrderSuccess(ResultBean resultBean);

}

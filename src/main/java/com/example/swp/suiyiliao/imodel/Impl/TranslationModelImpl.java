/*
 * Sends the app's translation-order requests to the server and passes each result back to the
 * caller's listener. Each of the nine public methods builds a POST form from its arguments and
 * posts it to one URL from Constant. It passes a typed callback whose parseNetworkResponse,
 * defined in the abstract inner classes at the bottom, reads the body as JSON and converts it with
 * Gson. The anonymous subclass made at each call site only forwards the parsed bean to the
 * listener's success method, or the exception to its failed method. No state is kept between
 * calls.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.imodel.ITranslationModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no fields, so one instance can serve any number of overlapping requests; each call builds
 * its own request and callback.
 */
public class TranslationModelImpl implements ITranslationModel {

    /**
     * Asks for the price of a translation between two languages at one level. The Java names
     * fromId and toId are sent as the form keys fromLangId and toLangId, and the three inputs are
     * passed to L.e before the request is built. The method returns at once; the listener hears
     * back later through its success or failed method.
     */
    @Override
    public void translationPrice(String fromId, String toId, String levelId, final OnTranslationPrice onTranslationPrice) {
        L.e("fromId="+fromId);
        L.e("toId="+toId);
        L.e("levelId="+levelId);
        OkHttpUtils.post().url(Constant.TRANSLATION_MODEL)
                .addParams("fromLangId",fromId)
                .addParams("toLangId",toId)
                .addParams("levelId",levelId)
                .build()
                .execute(new TranslationPrice() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTranslationPrice.onTranslationPriceFailed(e);
                    }

                    @Override
                    public void onResponse(TranslationPriceBean response, int id) {
                        onTranslationPrice.onTranslationPriceSuccess(response);
                    }
                });
    }

    /**
     * Requests a match with a translator for a language pair and level. userId, transType and
     * teamId are forwarded under their own names, and the languages go out as fromLangId and
     * toLangId.
     */
    @Override
    public void matchAboutTranslate(String userId, String fromId, String toId, String levelId,String isAndroid,String transType,String teamId, final OnMatchAboutTranslate onMatchAboutTranslate) {
        OkHttpUtils.post().url(Constant.MATCH_ABOUT_TRANSLATE)
                .addParams("userId",userId)
                .addParams("fromLangId",fromId)
                .addParams("toLangId",toId)
                .addParams("levelId",levelId)
                .addParams("isAndroid","0")
                .addParams("transType",transType)
                .addParams("teamId",teamId)
                .build()
                .execute(new MatchAboutTranslate() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onMatchAboutTranslate.onMatchAboutTranslateFailed(e);
                    }

                    @Override
                    public void onResponse(MatchAboutTranslateBean response, int id) {
                        onMatchAboutTranslate.onMatchAboutTranslateSuccess(response);
                    }
                });


    }

    /**
     * Sends a cancel from the publishing user. The user id is sent as pubUserId, together with the
     * language pair and level.
     */
    @Override
    public void userCancelOrderBefore(String userId, String fromId, String toId, String levelId, final OnUserCancelOrderBefore onUserCancelOrderBefore) {
        OkHttpUtils.post().url(Constant.USER_CANCEL_ORDER_BEFORE)
                .addParams("pubUserId",userId)
                .addParams("fromLangId",fromId)
                .addParams("toLangId",toId)
                .addParams("levelId",levelId)
                .build()
                .execute(new UserCancelOrderBefore() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserCancelOrderBefore.onUserCancelOrderBeforeFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onUserCancelOrderBefore.onUserCancelOrderBeforeSuccess(response);
                    }
                });
    }

    /**
     * Sends exactly the same fields as userCancelOrderBefore, so the server can tell the two apart
     * only by the URL. A field change made in one should be checked against the other.
     */
    @Override
    public void userCancelOrderAfter(String userId, String fromId,String toId, String levelId, final OnUserCancelOrderAfter onUserCancelOrderAfter) {
        OkHttpUtils.post().url(Constant.USER_CANCEL_ORDER_AFTER)
                .addParams("pubUserId",userId)
                .addParams("fromLangId",fromId)
                .addParams("toLangId",toId)
                .addParams("levelId",levelId)
                .build()
                .execute(new UserCancelOrderAfter() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserCancelOrderAfter.onUserCancelOrderAfterFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onUserCancelOrderAfter.onUserCancelOrderAfterSuccess(response);
                    }
                });
    }

    /**
     * Starts the service for one order. The order id is the only field and is sent as oId, the
     * same key stopService and translateMeetOrder use.
     */
    @Override
    public void startService(String orderId, final OnStartService onStartService) {
        OkHttpUtils.post().url(Constant.START_SERVICE)
                .addParams("oId",orderId)
                .build()
                .execute(new StartService() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onStartService.onStartServiceFailed(e);
                    }

                    @Override
                    public void onResponse(StartServiceBean response, int id) {
                        onStartService.onStartServiceSucess(response);
                    }
                });
    }

    /**
     * Stops the service for an order. stopType is forwarded as given, with no check here, so its
     * allowed values are whatever the server accepts.
     */
    @Override
    public void stopService(String orderId, String stopType, final OnStopService onStopService) {
        OkHttpUtils.post().url(Constant.STOP_SERVICE)
                .addParams("oId",orderId)
                .addParams("stopType",stopType)
                .build()
                .execute(new StopService() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onStopService.onStopServiceFailed(e);
                    }

                    @Override
                    public void onResponse(StopServiceBean response, int id) {
                        onStopService.onStopServiceSuccess(response);
                    }
                });
    }

    /**
     * Accepts an order on the translator side. otherId goes out as pubId and userId as userId,
     * with orderId as oId and toAccids unchanged. Both ids are plain Strings, so swapping them at
     * a call site compiles but sends each under the wrong key.
     */
    @Override
    public void translateMeetOrder(String otherId, String userId, String fromId, String toId, String levelId, String orderId, String toAccids, final OnTranslateMeetOrder onTranslateMeetOrder) {
        OkHttpUtils.post().url(Constant.TRANSLATE_MEET_ORDER)
                .addParams("pubId",otherId)
                .addParams("userId",userId)
                .addParams("fromLangId",fromId)
                .addParams("toLangId",toId)
                .addParams("levelId",levelId)
                .addParams("oId",orderId)
                .addParams("toAccids",toAccids)
                .build()
                .execute(new TranslateMeetOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTranslateMeetOrder.onTranslateMeetOrderFailed(e);
                    }

                    @Override
                    public void onResponse(TranslateMeetOrderBean response, int id) {
                        onTranslateMeetOrder.onTranslateMeetOrderSuccess(response);
                    }
                });
    }

    /**
     * Refuses an order by sending only the publisher's id as pubUserId; no order id is part of
     * this request.
     */
    @Override
    public void translateRefuseOrder(String otherId, final OnTranslateRefuseOrder onTranslateRefuseOrder) {
        OkHttpUtils.post().url(Constant.TRANSLATE_REFUSE_ORDER)
                .addParams("pubUserId",otherId)
                .build()
                .execute(new TranslateRefuseOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTranslateRefuseOrder.onTranslateRefuseOrderFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onTranslateRefuseOrder.onTranslateRefuseOrderSuccess(response);
                    }
                });
    }

    /**
     * Cancels from the translator side. userId is sent as transUserId and otherId as pubUserId,
     * which reverses the roles used in the user-side cancel calls.
     */
    @Override
    public void translateCancelOrder(String userId, String otherId, final OnTranslateCancelOrder onTranslateCancelOrder) {
        OkHttpUtils.post().url(Constant.TRANSLATE_CANCEL_ORDER)
                .addParams("transUserId",userId)
                .addParams("pubUserId",otherId)
                .build()
                .execute(new TranslateCancelOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTranslateCancelOrder.onTranslateCancelOrderFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onTranslateCancelOrder.onTranslateCancelOrderSuccess(response);
                    }
                });
    }

    /**
     * Base for the price callbacks. parseNetworkResponse runs before onResponse and reads the body
     * into a string once, because an OkHttp body can be consumed only one time. That single string
     * is used both for L.e and for Gson. The library routes an exception thrown here, such as
     * malformed JSON, to onError instead of onResponse.
     */
    abstract class TranslationPrice extends Callback<TranslationPriceBean> {
        @Override
        public TranslationPriceBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("TranslationPrice="+json);
            TranslationPriceBean result = new Gson().fromJson(json,TranslationPriceBean.class);
            return result;
        }
    }

    /**
     * Same parsing steps as TranslationPrice, producing a MatchAboutTranslateBean.
     */
    abstract class MatchAboutTranslate extends Callback<MatchAboutTranslateBean> {
        @Override
        public MatchAboutTranslateBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("MatchAboutTranslate="+json);
            MatchAboutTranslateBean result = new Gson().fromJson(json,MatchAboutTranslateBean.class);
            return result;
        }
    }

    /**
     * Parses the stop-service reply into a StopServiceBean, with the raw text labelled StopService
     * for L.e.
     */
    abstract class StopService extends Callback<StopServiceBean> {
        @Override
        public StopServiceBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("StopService="+json);
            StopServiceBean result = new Gson().fromJson(json, StopServiceBean.class);
            return result;
        }
    }

    /**
     * Parses the start-service reply into a StartServiceBean.
     */
    abstract class StartService extends Callback<StartServiceBean> {
        @Override
        public StartServiceBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("StartService="+json);
            StartServiceBean result = new Gson().fromJson(json, StartServiceBean.class);
            return result;
        }
    }

    /**
     * Four of these classes parse to ResultBean. They stay separate so each reply reaches L.e
     * under its own label.
     */
    abstract class UserCancelOrderBefore extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("UserCancelOrderBefore="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }


    /**
     * Parsing for the after-order cancel, identical to UserCancelOrderBefore apart from the label.
     */
    abstract class UserCancelOrderAfter extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("UserCancelOrderAfter="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parsing for the translator-side cancel into a ResultBean.
     */
    abstract class TranslateCancelOrder extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("TranslateCancelOrder="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parsing for the refusal reply into a ResultBean.
     */
    abstract class TranslateRefuseOrder extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("TranslateRefuseOrder="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parses the order-acceptance reply into a TranslateMeetOrderBean; a parse failure reaches
     * onTranslateMeetOrderFailed.
     */
    abstract class TranslateMeetOrder extends Callback<TranslateMeetOrderBean> {
        @Override
        public TranslateMeetOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("TranslateMeetOrder="+json);
            TranslateMeetOrderBean result = new Gson().fromJson(json, TranslateMeetOrderBean.class);
            return result;
        }
    }

}

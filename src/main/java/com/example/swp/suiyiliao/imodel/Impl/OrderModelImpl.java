/*
 * Runs the order endpoints. Each public method posts string form fields to a URL from Constant via
 * OkHttpUtils and forwards the outcome to a listener passed in by the caller: failures through
 * onError and the decoded bean through onResponse. Four list queries share one parameter set
 * (userId, payStatus, BeginIndex, Number) and differ only in URL, bean type and listener. The
 * others take an order id, a task id, a user id, or the fields of an evaluation. Each request is
 * paired with an abstract inner Callback subclass that reads the body once, logs most bodies, and
 * decodes with Gson, while the anonymous subclass at the call site adds the forwarding.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.DeleteOrderBean;
import com.example.swp.suiyiliao.bean.EnterpriseTranslatorBean;
import com.example.swp.suiyiliao.bean.EnterpriseUserOrderBean;
import com.example.swp.suiyiliao.bean.NoFinishOrderBean;
import com.example.swp.suiyiliao.bean.OrderDetailBean;
import com.example.swp.suiyiliao.bean.PersonalUserOrderBean;
import com.example.swp.suiyiliao.bean.TaskDetailBean;
import com.example.swp.suiyiliao.bean.TranslatorOrderBean;
import com.example.swp.suiyiliao.bean.UserEvaluationBean;
import com.example.swp.suiyiliao.imodel.IOrderModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Has no fields, so every method builds its own request and callback and no call affects another.
 */
public class OrderModelImpl implements IOrderModel {
    /**
     * Sends payStatus as its own form field next to the paging values. None of them are parsed or
     * range-checked here, so whatever strings the caller gives, even empty ones, are posted as
     * they are.
     */
    @Override
    public void personalUserOrder(String userId, String payStatus, String index, String number, final OnPersonalUserOrder onPersonalUserOrder) {
        OkHttpUtils .post()
                .url(Constant.PERSONAL_USER_ORDER)
                .addParams("userId", userId)
                .addParams("payStatus", payStatus)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new PersonalUserOrder() {
                    // Receives both transport errors and exceptions thrown by PersonalUserOrder
                    // while decoding, so a malformed reply surfaces as a failure, not a success.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onPersonalUserOrder.onPersonalUserOrderFailed(e);
                    }

                    // Forwards the bean without checking any status it carries, so a refusal
                    // encoded in the JSON still counts as success for the listener.
                    @Override
                    public void onResponse(PersonalUserOrderBean response, int id) {
                        onPersonalUserOrder.onPersonalUserOrderSuccess(response);
                    }
                });
    }

    /**
     * Takes the same four fields as personalUserOrder against TRANSLATOR_ORDER, decoded into
     * TranslatorOrderBean.
     */
    @Override
    public void translatorOrder(String userId, String payStatus, String index, String number, final OnTranslatorOrder onTranslatorOrder) {
        OkHttpUtils .post()
                .url(Constant.TRANSLATOR_ORDER)
                .addParams("userId", userId)
                .addParams("payStatus", payStatus)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new TranslatorOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTranslatorOrder.onTranslatorOrderFailed(e);
                    }

                    @Override
                    public void onResponse(TranslatorOrderBean response, int id) {
                        onTranslatorOrder.onTranslatorOrderSuccess(response);
                    }
                });
    }

    /**
     * Takes the same four fields against ENTERPRISE_USER_ORDER. Unlike the other three list
     * queries, its callback does not log the body.
     */
    @Override
    public void enterpriseUserOrder(String userId, String payStatus, String index, String number, final OnEnterpriseUserOrder onEnterpriseUserOrder) {
        OkHttpUtils .post()
                .url(Constant.ENTERPRISE_USER_ORDER)
                .addParams("userId", userId)
                .addParams("payStatus", payStatus)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new EnterpriseUserOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onEnterpriseUserOrder.onEnterpriseUserOrderFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseUserOrderBean response, int id) {
                        onEnterpriseUserOrder.onEnterpriseUserOrderSuccess(response);
                    }
                });
    }

    /**
     * Takes the same four fields against ENTERPRISE_TRANSLATOR_ORDER. The reply decodes into
     * EnterpriseTranslatorBean through EnterpriseTranslatorOrder.
     */
    @Override
    public void enterpriseTranslatorOrder(String userId, String payStatus, String index, String number, final OnEnterpriseTranslatorOrder onEnterpriseTranslatorOrder) {
        OkHttpUtils .post()
                .url(Constant.ENTERPRISE_TRANSLATOR_ORDER)
                .addParams("userId", userId)
                .addParams("payStatus", payStatus)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new EnterpriseTranslatorOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onEnterpriseTranslatorOrder.onEnterpriseTranslatorOrderFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseTranslatorBean response, int id) {
                        onEnterpriseTranslatorOrder.onEnterpriseTranslatorOrderSuccess(response);
                    }
                });
    }

    /**
     * Deletes by order id sent as oId, the same field name that orderIdInfo and userEvaluation
     * use. The reply becomes a DeleteOrderBean and is not logged.
     */
    @Override
    public void deleteOrder(String oId, final OnDeleteOrder onDeleteOrder) {
        OkHttpUtils .post()
                .url(Constant.DELETE_ORDER)
                .addParams("oId", oId)
                .build()
                .execute(new DeleteOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteOrder.onDeleteOrderFailed(e);
                    }

                    @Override
                    public void onResponse(DeleteOrderBean response, int id) {
                        onDeleteOrder.onDeleteOrderSuccess(response);
                    }
                });
    }

    /**
     * Posts otherId under the form name userId, so renaming either side must keep that mapping.
     * The star value is a string, so any rating scale or number conversion is left to the caller.
     */
    @Override
    public void userEvaluation(String otherId, String content, String star, String oId, final OnUserEvaluation onUserEvaluation) {
        // Logs the four values before the request, labelling otherId as userId to match the field
        // it is posted in.
        L.e("userId="+otherId);
        L.e("content="+content);
        L.e("star="+star);
        L.e("oId="+oId);
        OkHttpUtils .post()
                .url(Constant.USER_EVALUATION)
                .addParams("userId", otherId)
                .addParams("content", content)
                .addParams("star", star)
                .addParams("oId", oId)
                .build()
                .execute(new UserEvaluation() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserEvaluation.onUserEvaluationFailed(e);
                    }

                    @Override
                    public void onResponse(UserEvaluationBean response, int id) {
                        onUserEvaluation.onUserEvaluationSuccess(response);
                    }
                });
    }

    /**
     * Queries by user id alone, with no paging or payStatus fields, and decodes the reply into
     * NoFinishOrderBean.
     */
    @Override
    public void noFinishOrder(String userId, final OnNoFinishOrder onNoFinishOrder) {
        OkHttpUtils .post()
                .url(Constant.NO_FINISH_ORDER)
                .addParams("userId", userId)
                .build()
                .execute(new NoFinishOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onNoFinishOrder.onNoFinishOrderFailed(e);
                    }

                    @Override
                    public void onResponse(NoFinishOrderBean response, int id) {
                        onNoFinishOrder.onNoFinishOrderSuccess(response);
                    }
                });
    }

    /**
     * Fetches one order's detail by oId and decodes it into OrderDetailBean after logging.
     */
    @Override
    public void orderIdInfo(String orderId, final OnOrderIdInfo onOrderIdInfo) {
        OkHttpUtils .post()
                .url(Constant.ORDER_ID_INFO)
                .addParams("oId", orderId)
                .build()
                .execute(new OrderIdInfo() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onOrderIdInfo.onOrderIdInfoFailed(e);
                    }

                    @Override
                    public void onResponse(OrderDetailBean response, int id) {
                        onOrderIdInfo.onOrderIdInfoSuccess(response);
                    }
                });
    }

    /**
     * Posts a taskId field to ORDER_ID_INFO and decodes the reply as TaskDetailBean through
     * TaskIdInfo.
     */
    @Override
    public void taskIdInfo(String taskIder, final OnTaskIdInfo onTaskIdInfo) {
        OkHttpUtils .post()
                .url(Constant.ORDER_ID_INFO)
                .addParams("taskId", taskIder)
                .build()
                .execute(new TaskIdInfo() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTaskIdInfo.onTaskIdInfoFailed(e);
                    }

                    @Override
                    public void onResponse(TaskDetailBean response, int id) {
                        onTaskIdInfo.onTaskIdInfoSuccess(response);
                    }
                });
    }

    /**
     * The library calls parseNetworkResponse before onResponse, and its return value is exactly
     * what onResponse receives. The subclasses below follow the same pattern.
     */
    abstract class PersonalUserOrder extends Callback<PersonalUserOrderBean> {


        @Override
        public PersonalUserOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the one-shot body once into json, so it can be both logged and parsed; a
            // second read of response.body() would fail.
            String json = response.body().string();
            L.e("PersonalUserOrder="+json);
            // Malformed JSON throws here and is delivered to onError by the library, while an
            // empty body makes Gson return null, which onResponse then receives.
            PersonalUserOrderBean result = new Gson().fromJson(json, PersonalUserOrderBean.class);
            return result;
        }
    }
    /**
     * Decodes the translator order list, logging the body first.
     */
    abstract class TranslatorOrder extends Callback<TranslatorOrderBean> {


        @Override
        public TranslatorOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("TranslatorOrder="+json);
            TranslatorOrderBean result = new Gson().fromJson(json, TranslatorOrderBean.class);
            return result;
        }
    }

    /**
     * Decodes the enterprise user order list without logging it.
     */
    abstract class EnterpriseUserOrder extends Callback<EnterpriseUserOrderBean> {


        @Override
        public EnterpriseUserOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            EnterpriseUserOrderBean result = new Gson().fromJson(json, EnterpriseUserOrderBean.class);
            return result;
        }
    }

    /**
     * Decodes the enterprise translator order list into EnterpriseTranslatorBean, logging the body
     * first.
     */
    abstract class EnterpriseTranslatorOrder extends Callback<EnterpriseTranslatorBean> {


        @Override
        public EnterpriseTranslatorBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("EnterpriseTranslatorOrder="+json);
            EnterpriseTranslatorBean result = new Gson().fromJson(json, EnterpriseTranslatorBean.class);
            return result;
        }
    }
    /**
     * Decodes the delete reply into DeleteOrderBean without logging.
     */
    abstract class DeleteOrder extends Callback<DeleteOrderBean> {


        @Override
        public DeleteOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            DeleteOrderBean result = new Gson().fromJson(json, DeleteOrderBean.class);
            return result;
        }
    }

    /**
     * Decodes the evaluation reply after logging it, so the server's answer appears in the log
     * next to the four values logged before the request.
     */
    abstract class UserEvaluation extends Callback<UserEvaluationBean> {


        @Override
        public UserEvaluationBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("UserEvaluation="+json);
            UserEvaluationBean result = new Gson().fromJson(json, UserEvaluationBean.class);
            return result;
        }
    }

    /**
     * Decodes the unfinished order reply for noFinishOrder, logging it first.
     */
    abstract class NoFinishOrder extends Callback<NoFinishOrderBean> {


        @Override
        public NoFinishOrderBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("NoFinishOrder="+json);
            NoFinishOrderBean result = new Gson().fromJson(json, NoFinishOrderBean.class);
            return result;
        }
    }

    /**
     * Decodes the single-order detail for orderIdInfo, logging it first.
     */
    abstract class OrderIdInfo extends Callback<OrderDetailBean> {


        @Override
        public OrderDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("OrderIdInfo="+json);
            OrderDetailBean result = new Gson().fromJson(json, OrderDetailBean.class);
            return result;
        }
    }

    /**
     * Decodes the task detail reply for taskIdInfo into TaskDetailBean, logging it first.
     */
    abstract class TaskIdInfo extends Callback<TaskDetailBean> {


        @Override
        public TaskDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("TaskIdInfo="+json);
            TaskDetailBean result = new Gson().fromJson(json, TaskDetailBean.class);
            return result;
        }
    }

}

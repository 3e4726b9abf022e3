/*
 * Wraps the task endpoints of a backend in asynchronous form POSTs and hands each decoded result
 * or failure to a listener passed in by the caller. Every public method builds a request from a
 * URL in Constant plus string parameters, runs it through OkHttpUtils, and relays onError to the
 * listener's failure method and onResponse to its success method. Callers therefore never handle
 * HTTP or JSON themselves. Most requests use one of the abstract inner Callback subclasses for
 * decoding, where the body is read once, often logged, and mapped by Gson to one bean type. The
 * anonymous subclass at each call site adds only the forwarding.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TransBean;
import com.example.swp.suiyiliao.imodel.IMyTaskModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Has no fields, so each call builds its own request and callback and calls share no state.
 */
public class MyTaskModelImpl implements IMyTaskModel {

    /**
     * Requests one page of the user's own tasks. BeginIndex and Number are passed through exactly
     * as the strings given, with no parsing or range check here, so the caller owns the paging
     * convention.
     */
    @Override
    public void myTask(final String userId, String index, final String number, final OnMyTask onMyTask) {
        OkHttpUtils.post()
                .url(Constant.QUERYMYTASKS)
                .addParams("userId", userId)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new GenericsCallback<MyTaskBean>(new JsonGenericsSerializator()) {
                    // The library routes transport failures and exceptions thrown while decoding
                    // the body to this one method, so the listener sees a single failure path.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onMyTask.onMyTaskFailed(e);
                    }

                    // The bean goes on without any check of a status field inside it, so a refusal
                    // reported in the JSON still reaches the listener's success method.
                    @Override
                    public void onResponse(MyTaskBean response, int id) {
                        onMyTask.onMyTaskSuccess(response);
                    }
                });

    }

    /**
     * Uses the same paging parameters as myTask against the admin task URL, but decodes into
     * AdminTaskBean and reports through OnAdminTasks, whose callbacks reuse the onMyTask names.
     */
    @Override
    public void myAdminTasks(String userId, String index, String number, final OnAdminTasks onAdminTasks) {
        OkHttpUtils.post()
                .url(Constant.QUERY_ADMIN_TASKS)
                .addParams("userId", userId)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new GenericsCallback<AdminTaskBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onAdminTasks.onMyTaskFailed(e);
                    }

                    @Override
                    public void onResponse(AdminTaskBean response, int id) {
                        onAdminTasks.onMyTaskSuccess(response);
                    }
                });
    }

    /**
     * Uses the MyTrans callback, so the raw JSON is logged before it is decoded into TransBean.
     */
    @Override
    public void myTransTasks(String userId, String index, String number, final MyTransTasks myTransTasks) {
        OkHttpUtils.post()
                .url(Constant.TRANS_TRANS_TASKS)
                .addParams("userId", userId)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new MyTrans() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myTransTasks.onMyTransTasksFailed(e);
                    }

                    @Override
                    public void onResponse(TransBean response, int id) {
                        myTransTasks.onMyTransTasksSuccess(response);
                    }
                });

    }

    /**
     * Has the same shape as myTransTasks against TRANS_TRANS_ADMIN_TASKS, with MyEnterprise
     * logging the body and decoding it into EnterpriseBean.
     */
    @Override
    public void myEnterpriseTasks(String userId, String index, String number, final MyEnterTransTasks myEnterTransTasks) {
        OkHttpUtils.post()
                .url(Constant.TRANS_TRANS_ADMIN_TASKS)
                .addParams("userId", userId)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new MyEnterprise() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myEnterTransTasks.onMyEnterTransTasksFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseBean response, int id) {
                        myEnterTransTasks.onMyEnterTransTasksSuccess(response);
                    }
                });
    }

    /**
     * Sends the task id as tId and the publisher id as pubId. The reply is a generic ResultBean,
     * decoded by DeleteTask without logging.
     */
    @Override
    public void deleteTask(final String myTaskId, String myPubId, final OnDeleteTask onDeleteTask) {
        OkHttpUtils.post()
                .url(Constant.DELETE_TASK)
                .addParams("tId", myTaskId)
                .addParams("pubId", myPubId)
                .build()
                .execute(new DeleteTask() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteTask.onMyTaskDeleteFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDeleteTask.onMyTaskDeleteSuccess(response);
                    }
                });
    }

    /**
     * Fetches one task for a given user, with tId and userId as the field names. AllTask logs the
     * raw body and decodes it as AllTaskBean.
     */
    @Override
    public void queryTaskById(String taskId, String userId, final OnQueryTaskById onQueryTaskById) {
        OkHttpUtils.post()
                .url(Constant.QUERYMYTASKBYID)
                .addParams("tId", taskId)
                .addParams("userId", userId)
                .build()
                .execute(new AllTask() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryTaskById.onQueryTaskFailed(e);
                    }

                    @Override
                    public void onResponse(AllTaskBean response, int id) {
                        onQueryTaskById.onQueryTaskSuccess(response);
                    }
                });
    }

    /**
     * Posts the id under the field name taskId, not the tId used by deleteTask and queryTaskById,
     * so the two names must not be swapped when editing these requests.
     */
    @Override
    public void confirmFinTask(String taskId, final ConfirmFinTask confirmFinTask) {
        OkHttpUtils.post()
                .url(Constant.CONFIRMFINTASK)
                .addParams("taskId", taskId)
                .build()
                .execute(new Currency() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        confirmFinTask.onConfirmFinTaskFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        confirmFinTask.onConfirmFinTaskSuccess(response);
                    }
                });
    }

    /**
     * Has the same shape as confirmFinTask against TRANS_FINISH_TASK, with TransFinish logging the
     * body before decoding it into ResultBean.
     */
    @Override
    public void transFinTask(String taskId, final TransFinTask transFinTask) {
        OkHttpUtils.post()
                .url(Constant.TRANS_FINISH_TASK)
                .addParams("taskId", taskId)
                .build()
                .execute(new TransFinish() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        transFinTask.onTransFinTaskFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        transFinTask.onTransFinTaskSuccess(response);
                    }
                });
    }

    abstract class MyTask extends Callback<MyTaskBean> {


        @Override
        public MyTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            MyTaskBean result = new Gson().fromJson(json, MyTaskBean.class);
            return result;
        }
    }

    /**
     * Holds the decoding half of a callback: the library calls parseNetworkResponse first and
     * passes its return value to the onResponse supplied by the anonymous subclass.
     */
    abstract class DeleteTask extends Callback<ResultBean> {


        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp response body is a one-shot stream, so it is read once into json, and any
            // later use must reuse this string rather than read the body again.
            String json = response.body().string();

            // A new Gson is created on each call. Malformed JSON throws here and ends in onError,
            // while an empty body makes Gson return null, which reaches onResponse as a null bean.
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    abstract class MyAdminTasks extends Callback<AdminTaskBean> {


        @Override
        public AdminTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(企业用户管理员)所有数据=" + json);

            AdminTaskBean result = new Gson().fromJson(json, AdminTaskBean.class);
            return result;
        }
    }

    /**
     * Decodes the single-task reply of queryTaskById, logging the full body first.
     */
    abstract class AllTask extends Callback<AllTaskBean> {


        @Override
        public AllTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表（用户）所有数据=" + json);

            AllTaskBean result = new Gson().fromJson(json, AllTaskBean.class);
            return result;
        }
    }
    /**
     * Decodes the personal translation task list for myTransTasks into TransBean after logging it.
     */
    abstract class MyTrans extends Callback<TransBean> {


        @Override
        public TransBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(个人翻译)所有数据=" + json);

            TransBean result = new Gson().fromJson(json, TransBean.class);
            return result;
        }
    }
    /**
     * Decodes the list for myEnterpriseTasks into EnterpriseBean after logging it.
     */
    abstract class MyEnterprise extends Callback<EnterpriseBean> {


        @Override
        public EnterpriseBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(企业翻译)所有数据=" + json);

            EnterpriseBean result = new Gson().fromJson(json, EnterpriseBean.class);
            return result;
        }
    }

    /**
     * Decodes the reply of confirmFinTask as ResultBean. Apart from the log line, its parsing
     * matches DeleteTask.
     */
    abstract class Currency extends Callback<ResultBean> {


        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧详情任务完成返回=" + json);

            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Decodes the reply of transFinTask as ResultBean after logging it. The steps are the same as
     * in Currency, but with its own log label.
     */
    abstract class TransFinish extends Callback<ResultBean> {


        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("翻译官任务点击完成通知用户=" + json);

            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

/*
 * Sends the translation-task requests as form POSTs through OkHttpUtils and delivers each result
 * to a listener interface. Each public method builds its form fields, posts them to one URL from
 * Constant and passes an anonymous subclass of a matching inner Callback. The inner class reads
 * the body, logs it and parses it with Gson. The anonymous subclass then forwards the bean to the
 * listener's success method, or the exception to its failure method. No state is kept between
 * calls, and results arrive later through the listener rather than as return values.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.imodel.ITaskModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class TaskModelIml implements ITaskModel{
    /**
     * @param index 从第几条数据开始
     * @param number 单页显示数
     * @param keyWords 关健字
     * @param priceSort 价格排序
     * @param fromLangId 语种
     * @param toLangId
     */
    @Override
    public void queryTask(final String index, final String number, final String keyWords, final String priceSort, final String fromLangId, final String toLangId, final OnQueryTask onQueryTask) {
        // Form fields for the paging query. BeginIndex and Number are always put in the map, while
        // the filters below are added only when they hold text.
        Map<String, String> map = new HashMap<>();
        map.put("BeginIndex", index);// 数据开始下标
        map.put("Number", number); // 单页显示数
        if(!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", keyWords);// 关健字
        }
        if (!TextUtils.isEmpty(priceSort)) {
            map.put("priceSort", priceSort); // 费用排序
        }
        // The languages are sent only as a pair: fromLangId "1" with an empty toLangId sends
        // neither field, so the query runs without a language filter.
        if(!TextUtils.isEmpty(fromLangId) && !TextUtils.isEmpty(toLangId)){
            map.put("fromLangId", fromLangId);
            map.put("toLangId", toLangId);
        }
        ((PostFormBuilder)OkHttpUtils.post().url(Constant.QUERY_TASKS)).params(map).build().execute(new QueryWallet() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onQueryTask.onQueryTaskFailed(e);
            }

            @Override
            public void onResponse(TaskBarBean taskBarBean, int i) {
                onQueryTask.onQueryTaskSuccess(taskBarBean);
            }
        });
    }

    /**
     * @param userId 用户ID
     * @param onCurrentTask
     */
    @Override
    public void currentTask(final String userId, final OnCurrentTask onCurrentTask) {
        // Posts only the userId. The caller hears about a failure only through
        // onCurrentTaskFailed, since nothing is returned here.
        OkHttpUtils.post().url(Constant.QUWEY_CURRENT_TASK).addParams("userId", userId).build().execute(new CurrentTasks() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onCurrentTask.onCurrentTaskFailed(e);
            }

            @Override
            public void onResponse(CurrentTasksBean currentTasksBean, int i) {
                onCurrentTask.onCurrentTaskSuccess(currentTasksBean);
            }
        });
    }

    /**
     * @param userId 用户ID
     * @param taskId 任务ID
     * @param onReceiveTask
     */
    @Override
    public void receiveTask(final String userId, final String taskId, final OnReceiveTask onReceiveTask) {
        // Both ids are posted to SAVE_TASK_ORDER and the ResultBean is passed on as parsed, so the
        // caller must inspect it to learn the server's answer.
        OkHttpUtils.post().url(Constant.SAVE_TASK_ORDER).addParams("userId", userId)
                .addParams("taskId", taskId).build().execute(new ReceiveTasks() {
            @Override
            public void onError(Call call, Exception e, int i) {
                onReceiveTask.onReceiveTaskFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                onReceiveTask.onReceiveTaskSuccess(resultBean);
            }
        });
    }

    /**
     * @param taskId 任务ID
     * @param transFinTask
     */
    @Override
    public void transFinTask(final String taskId, final TransFinTask transFinTask) {
        // Posts only the taskId. As in receiveTask, the parsed ResultBean is forwarded without any
        // check.
        OkHttpUtils.post().url(Constant.TRANS_FINISH_TASK).addParams("taskId", taskId).build().execute(new TransFinish() {
            @Override
            public void onError(Call call, Exception e, int i) {
                transFinTask.onTransFinTaskFailed(e);
            }

            @Override
            public void onResponse(ResultBean resultBean, int i) {
                transFinTask.onTransFinTaskSuccess(resultBean);
            }
        });
    }

    /**
     * Base callback for queryTask: it fixes the result type to TaskBarBean, so the anonymous
     * subclass only has to route success and failure.
     */
    abstract class QueryWallet extends Callback<TaskBarBean> {

        @Override

        public TaskBarBean parseNetworkResponse(Response response, int i) throws Exception {

            // OkHttp lets a response body be read once, so the text is kept in a local and reused
            // for both the log line and the Gson parse.
            String string = response.body().string();
            L.e("我的任务吧列表数据=" + string);
            TaskBarBean taskBarBean = new Gson().fromJson(string, TaskBarBean.class);
            return taskBarBean;
        }

    }

    /**
     * Used by currentTask; it follows the same read, log and parse steps as QueryWallet, with
     * CurrentTasksBean as the result.
     */
    abstract class CurrentTasks extends Callback<CurrentTasksBean> {

        @Override

        public CurrentTasksBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("翻译官当前任务=" + string);
            CurrentTasksBean currentTasksBean = new Gson().fromJson(string, CurrentTasksBean.class);
            return currentTasksBean;
        }

    }

    /**
     * ReceiveTasks and TransFinish both parse into ResultBean and differ only in their log text,
     * which shows which call a logged reply came from.
     */
    abstract class ReceiveTasks extends Callback<ResultBean> {

        @Override

        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("领取任务=" + string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }

    abstract class TransFinish extends Callback<ResultBean> {

        @Override

        public ResultBean parseNetworkResponse(Response response, int i) throws Exception {

            String string = response.body().string();
            L.e("翻译官任务点击完成通知用户="+string);
            ResultBean resultBean = new Gson().fromJson(string, ResultBean.class);
            return resultBean;
        }

    }
}

/*
 * Submits a report against a task. taskReport posts userId, taskId and the report text, and the
 * inner TaskReport callback parses the reply into a ResultBean. The listener receives that bean on
 * success or the exception on failure.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IReportModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ReportModelImpl implements IReportModel {
    @Override
    public void taskReport(String userId, String taskId, String content, final OnTaskReport onTaskReport) {
        OkHttpUtils.post().url(Constant.REPORT_TASK).addParams("userId", userId).addParams("taskId", taskId)
                .addParams("content", content).build().execute(new TaskReport() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onTaskReport.onTaskReportFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onTaskReport.onTaskReportSuccess(response);
            }
        });
    }

    /**
     * Unlike the other parsers in these models, this one does not log the raw body before handing
     * it to Gson. A parse failure still arrives at onTaskReportFailed through onError.
     */
    abstract class TaskReport extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

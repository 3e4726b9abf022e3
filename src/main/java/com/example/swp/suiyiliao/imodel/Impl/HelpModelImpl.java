/*
 * Sends the help-page requests to server endpoints taken from Constant and hands each parsed reply
 * to a listener supplied by the caller. Each public method builds a form POST with OkHttpUtils and
 * runs it asynchronously through an anonymous subclass of one of the abstract callbacks at the
 * bottom. The abstract class reads the body and turns it into a bean with Gson. The anonymous part
 * passes that bean to the listener's success method, or any exception to its failure method.
 * uploadImage sends files as multipart form data, while commonProblem and report send only text
 * fields, and no state is kept between calls.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IHelpModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HelpModelImpl implements IHelpModel {
    @Override
    public void commonProblem(String keyWord, String index, String number, final OnCommonProblem onCommonProblem) {
        OkHttpUtils
                .post()
                .url(Constant.HELP)
                .addParams("keyWords", keyWord)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new CommonProblem() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCommonProblem.onCommonProblemFailed(e);
                    }

                    @Override
                    public void onResponse(HelpBean response, int id) {
                        onCommonProblem.onCommonProblemSuccess(response);
                    }
                });
    }

    @Override
    public void report(String userId, String type, String content, String url, String urlSLT, final OnReport onReport) {
        OkHttpUtils
                .post()
                .url(Constant.REPORT)
                .addParams("userId", userId)
                .addParams("title", type)
                .addParams("content", content)
                .addParams("url", url)
                .addParams("url_slt", urlSLT)
                .build()
                .execute(new Report() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onReport.onReportFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onReport.onReportSuccess(response);
                    }
                });
    }

    @Override
    public void uploadImage(List<String> path, final OnUploadImage onUploadImage) {
        PostFormBuilder builder = OkHttpUtils
                .post();

        for (int i = 0; i < path.size(); i++) {
            L.e("path=" + path.get(i));
            builder.addFile("image" + i, "image" + i + ".jpg", new File(path.get(i)));
        }

        // The url can be set after the files because the builder only assembles the request at
        // build(). The 50000 ms connect, write and read timeouts are set on this RequestCall, so
        // they cover only this upload.
        builder.url(Constant.REPORT_UPLOAD_IMAGE)
                .build()
                .connTimeOut(50000)
                .writeTimeOut(50000)
                .readTimeOut(50000)
                .execute(new UploadImage() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUploadImage.onUploadFailed(e);
                    }

                    @Override
                    public void onResponse(ReportUploadBean response, int id) {
                        onUploadImage.onUploadImageSuccess(response);
                    }
                });
    }

    abstract class CommonProblem extends Callback<HelpBean> {

        @Override
        public HelpBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("CommonProblem=" + json);
            HelpBean result = new Gson().fromJson(json, HelpBean.class);
            return result;
        }
    }

    abstract class Report extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("Report=" + json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    abstract class UploadImage extends Callback<ReportUploadBean> {

        @Override
        public ReportUploadBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("uploadImage=" + json);
            ReportUploadBean result = new Gson().fromJson(json, ReportUploadBean.class);
            return result;
        }
    }
}

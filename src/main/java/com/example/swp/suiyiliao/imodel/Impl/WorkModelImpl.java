/*
 * Wraps the work-related endpoints as asynchronous OkHttpUtils form posts. They load the data
 * shown on a page, set whether the user is online, and set the translator service status. Each
 * method posts userId and at most one flag to a fixed URL. It then executes with one of the
 * abstract callbacks below, which reads the body and parses it with Gson. The call site's
 * anonymous subclass passes the result or the exception to the caller's listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.PageInfoDisplayBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IWorkModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class WorkModelImpl implements IWorkModel{
    /**
     * Posts only userId to PAGE_INFO_DISPLAY. The reply is parsed into a PageInfoDisplayBean and
     * handed to onPageInfoDisplaySuccess.
     */
    @Override
    public void pageInfoDisplay(String userid, final OnPageInfoDisplay onPageInfoDisplay) {

        OkHttpUtils
                .post()
                .url(Constant.PAGE_INFO_DISPLAY)
                .addParams("userId", userid)
                .build()
                .execute(new PageInfoDisplay() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onPageInfoDisplay.onPageInfoDisplayFailed(e);
                    }

                    @Override
                    public void onResponse(PageInfoDisplayBean response, int id) {
                        onPageInfoDisplay.onPageInfoDisplaySuccess(response);
                    }
                });
    }

    /**
     * The online flag is passed through as a string under the key isOnline. No value is checked or
     * converted before it is sent.
     */
    @Override
    public void work(String userid, String isOnLine, final OnWork onWork) {

        OkHttpUtils
                .post()
                .url(Constant.WORK)
                .addParams("userId", userid)
                .addParams("isOnline", isOnLine)
                .build()
                .execute(new Work() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onWork.onWorkFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onWork.onWorkSuccess(response);
                    }
                });
    }

    /**
     * The service flag goes unchanged under isService to TRANSLATOR_SERVICE, and the reply is
     * reported as a ResultBean.
     */
    @Override
    public void serviceStatus(String userid, String isService, final OnServiceStatus onServiceStatus) {

        OkHttpUtils
                .post()
                .url(Constant.TRANSLATOR_SERVICE)
                .addParams("userId",userid )
                .addParams("isService",isService)
                .build()
                .execute(new ServiceStatus() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onServiceStatus.onServiceStatusFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onServiceStatus.onServiceStatusSuccess(response);
                    }
                });
    }

    /**
     * Reads the body once and maps it onto PageInfoDisplayBean without logging. Parse failures
     * reach onError at the call site.
     */
    abstract class PageInfoDisplay extends Callback<PageInfoDisplayBean>{
        @Override
        public PageInfoDisplayBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson = new Gson();
            PageInfoDisplayBean pageInfoDisplayBean = gson.fromJson(str, PageInfoDisplayBean.class);
            return pageInfoDisplayBean;
        }
    }

    /**
     * Logs the online-status reply and then maps it onto ResultBean.
     */
    abstract class Work extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("Work="+str);
            Gson gson=new Gson();
            ResultBean availableMoney = gson.fromJson(str, ResultBean.class);
            return availableMoney;
        }
    }

    /**
     * Maps the service-status reply onto ResultBean without logging it.
     */
    abstract class ServiceStatus extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson=new Gson();
            ResultBean resultBean= gson.fromJson(str, ResultBean.class);
            return resultBean;
        }
    }
}

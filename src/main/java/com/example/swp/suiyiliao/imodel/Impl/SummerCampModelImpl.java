/*
 * Fetches summer-camp data from the server: a paged member list filtered by file type and date,
 * and the sign-up dates. Each public method posts form fields to a Constant URL and runs the
 * request with an anonymous subclass of an inner abstract callback. That callback reads and logs
 * the body and parses it with Gson, then the listener's success or failed method is called.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.imodel.ISummerCampModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SummerCampModelImpl implements ISummerCampModel {
    /**
     * 夏令营成员
     *
     * @param fileType
     * @param date
     * @param index
     * @param number
     * @param onSummerCamp
     */
    @Override
    public void summerCamp(String fileType, String date, String index, String number, final OnSummerCamp onSummerCamp) {
        // All four values are sent verbatim: index "0" with number "20" posts BeginIndex=0 and
        // Number=20 alongside the given fileType and date.
        OkHttpUtils
                .post()
                .url(Constant.SUMMER_CAMP)
                .addParams("fileType", fileType)
                .addParams("date", date)
                .addParams("BeginIndex", index)
                .addParams("Number", number)
                .build()
                .execute(new SummerCamp() {
                    // Receives connection failures, non-successful statuses and parse exceptions
                    // alike, all passed on as onSummerCampFailed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSummerCamp.onSummerCampFailed(e);
                    }

                    @Override
                    public void onResponse(SummerCampBean response, int id) {
                        onSummerCamp.onSummerCampSuccess(response);
                    }
                });
    }

    abstract class SummerCamp extends Callback<SummerCampBean> {

        @Override
        public SummerCampBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("SummerCamp=" + result);

            Gson gson = new Gson();
            SummerCampBean bean = gson.fromJson(result, SummerCampBean.class);
            return bean;
        }
    }

    /**
     * 夏令营报名日期
     *
     * @param onSummerCampDay
     */
    @Override
    public void summerCampDay(final OnSummerCampDay onSummerCampDay) {
        // Sends no form fields; the dates come back parsed into SummerCampDayBean.
        OkHttpUtils
                .post()
                .url(Constant.SUMMER_CAMP_DAY)
                .build()
                .execute(new SummerCampDay() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSummerCampDay.onSummerCampDayFailed(e);
                    }

                    @Override
                    public void onResponse(SummerCampDayBean response, int id) {
                        onSummerCampDay.onSummerCampDaySuccess(response);
                    }
                });
    }

    /**
     * Same read, log and Gson steps as SummerCamp, with SummerCampDayBean as the target type.
     */
    abstract class SummerCampDay extends Callback<SummerCampDayBean> {

        @Override
        public SummerCampDayBean parseNetworkResponse(Response response, int id) throws Exception {
             String result = response.body().string();

            L.e("SummerCampDay=" + result);

            Gson gson = new Gson();
            SummerCampDayBean bean = gson.fromJson(result, SummerCampDayBean.class);
            return bean;
        }
    }
}

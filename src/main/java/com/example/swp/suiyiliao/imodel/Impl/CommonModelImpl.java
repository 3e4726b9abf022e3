/*
 * Posts a type form field to the common endpoint and returns the parsed CommonBean through the
 * caller's OnCommon listener. The inner Common callback does the JSON parsing, and the anonymous
 * subclass in common only routes the outcome.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.imodel.ICommonModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CommonModelImpl implements ICommonModel {

    @Override
    public void common(String type, final OnCommon onCommon) {
        OkHttpUtils.post().url(Constant.COMMON)
                .addParams("type",type)
                .build().execute(new Common() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onCommon.onCommonFailed(e);
            }

            @Override
            public void onResponse(CommonBean response, int id) {
                onCommon.onCommonSuccess(response);
            }
        });
    }

    /**
     * Reads the body once, logs it and maps it with Gson; a parse exception ends in
     * onCommonFailed, not onCommonSuccess.
     */
    abstract class Common extends Callback<CommonBean>{
        @Override
        public CommonBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("语种接口返回="+json);
            CommonBean result=new Gson().fromJson(json, CommonBean.class);
            return result;
        }
    }
}

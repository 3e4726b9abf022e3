/*
 * Loads recommendations for one user. queryRecommend posts userId to RECOM_COMP, and the inner
 * Recom callback turns the JSON reply into a RecomBean, which the anonymous subclass passes to the
 * listener together with any failure.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.imodel.IRecommend;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class RecomModelImpl implements IRecommend {
    @Override
    public void queryRecommend(String userId, final OnQueryRecom onQueryRecom) {
        OkHttpUtils.post().url(Constant.RECOM_COMP).addParams("userId", userId).build().execute(new Recom() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onQueryRecom.onQueryRecomFailed(e);
            }

            @Override
            public void onResponse(RecomBean response, int id) {
                onQueryRecom.onQueryRecomSuccess(response);
            }
        });
    }

    /**
     * Abstract so the call site supplies only onError and onResponse. parseNetworkResponse reads
     * the body once, logs the raw JSON through L.e and parses it with a new Gson instance. A parse
     * exception ends up in onError.
     */
    abstract class Recom extends Callback<RecomBean> {

        @Override
        public RecomBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("企业推荐列表数据=" + json);
            RecomBean result = new Gson().fromJson(json, RecomBean.class);
            return result;
        }
    }
}

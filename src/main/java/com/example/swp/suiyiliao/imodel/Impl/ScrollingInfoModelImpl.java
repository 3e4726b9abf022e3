/*
 * Fetches the scrolling information list. scrollingInfo sends a POST with no fields to
 * TRANSLATION_SCROLL_UP_DOWN. The inner ScrollingInfo callback parses the JSON body into a
 * ScrollingInfoBean, and the anonymous subclass reports either that bean or the error to the
 * listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.imodel.IScrollingInfoModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ScrollingInfoModelImpl implements IScrollingInfoModel {
    @Override
    public void scrollingInfo(final OnScrollingInfo onScrollingInfo) {
        // The request carries no form fields, so the listener is the method's only input.
        OkHttpUtils.post().url(Constant.TRANSLATION_SCROLL_UP_DOWN).build().execute(new ScrollingInfo() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onScrollingInfo.onScrollingInfoFailed(e);
            }

            @Override
            public void onResponse(ScrollingInfoBean response, int id) {
                onScrollingInfo.onScrollingInfoSuccess(response);
            }
        });
    }

    /**
     * Logs the raw JSON and parses it with Gson. Reading the body consumes it, so this is the only
     * place where the raw text is available.
     */
    abstract class ScrollingInfo extends Callback<ScrollingInfoBean> {

        @Override
        public ScrollingInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("ScrollingInfo=" + json);
            ScrollingInfoBean result = new Gson().fromJson(json, ScrollingInfoBean.class);
            return result;
        }
    }
}

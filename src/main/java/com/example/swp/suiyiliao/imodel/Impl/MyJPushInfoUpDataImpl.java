/*
 * Sends a user's push registration id to MODIFY_USER_JPUSH_INFO as a form POST. The reply is
 * parsed with Gson inside ModifyUserJPushInfo, and the ResultBean or the failure goes to the
 * listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IMyJPushInfoUpModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc:
 * 更新用户极光token
 */

public class MyJPushInfoUpDataImpl implements IMyJPushInfoUpModel {
    @Override
    public void modifyUserJPushInfo(String userId, String JPushId, final OnModifyUserJPushInfo onModifyUserJPushInfo) {
        OkHttpUtils
                .post()
                .url(Constant.MODIFY_USER_JPUSH_INFO)
                .addParams("userId", userId)
                .addParams("jPushRegId", JPushId)
                .build()
                .execute(new ModifyUserJPushInfo() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onModifyUserJPushInfo.onModifyUserJPushInfoFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onModifyUserJPushInfo.onModifyUserJPushInfoSuccess(response);
                    }
                });
    }

    abstract class ModifyUserJPushInfo extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("ModifyUserJPushInfo=" + json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

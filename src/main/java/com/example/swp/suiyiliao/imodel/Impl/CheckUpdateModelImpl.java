/*
 * Wraps two form-encoded POST calls, a version check and a logout, behind ICheckUpdateModel. Each
 * public method builds its request with OkHttpUtils and hands it an anonymous subclass of one of
 * the inner callbacks. The inner class turns the response body into a bean with Gson, and the
 * anonymous part forwards that bean or the error to the caller's listener. Both calls return at
 * once, so results arrive only through the listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.ICheckUpdateModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CheckUpdateModelImpl implements ICheckUpdateModel {

    @Override
    public void checkUpdate(String version, final OnCheckUpdate onCheckUpdate) {
        // Logs the version being sent, so it can be matched with the CheckUpdate body that is
        // logged during parsing.
        L.e("version="+version);
        OkHttpUtils.post().url(Constant.CHECK_UPDATE)
                .addParams("version",version)
                .build().execute(new CheckUpdate() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onCheckUpdate.onCheckUpdateFailed(e);
            }

            @Override
            public void onResponse(CheckUpdateBean response, int id) {
                onCheckUpdate.onCheckUpdateSuccess(response);
            }
        });
    }

    @Override
    public void exitLogin(String userId, final onExitLogin onExitLogin) {
        OkHttpUtils.post().url(Constant.EXIT_LOGIN)
                .addParams("userId",userId)
                .build().execute(new ExitLogin() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onExitLogin.onExitLoginFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onExitLogin.onExitLoginSuccess(response);
            }
        });
    }

    /**
     * Only parsing is fixed here, and onError and onResponse stay abstract for each call site to
     * fill in. The body is read once as a string, logged, then mapped to the bean. If reading or
     * mapping throws, the library reports it through onError rather than onResponse.
     */
    abstract class CheckUpdate extends Callback<CheckUpdateBean>{
        @Override
        public CheckUpdateBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("CheckUpdate="+json);
            CheckUpdateBean result=new Gson().fromJson(json,CheckUpdateBean.class);
            return result;
        }
    }

    abstract class ExitLogin extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("ExitLogin="+json);
            ResultBean result=new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

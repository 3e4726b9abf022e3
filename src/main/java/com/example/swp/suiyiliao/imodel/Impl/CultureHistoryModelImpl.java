/*
 * Requests culture or history content with a form POST carrying two fields, and passes the parsed
 * CultureBean, or the failure, to the caller's OnCultureHistory listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CultureBean;
import com.example.swp.suiyiliao.imodel.ICultureHistoryModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CultureHistoryModelImpl implements ICultureHistoryModel {

    @Override
    public void cultureHistory(String cultureId, String type, final OnCultureHistory onCultureHistory) {
        // The cultureId argument travels under the key rType with type sent beside it, the same
        // rType key the company list request uses.
        OkHttpUtils.post().url(Constant.CULTURE_HISTORY)
                .addParams("rType",cultureId)
                .addParams("type",type)
                .build().execute(new CultureHistory() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onCultureHistory.onCultureHistoryFailed(e);
            }

            @Override
            public void onResponse(CultureBean response, int id) {
                onCultureHistory.onCultureHistorySuccess(response);
            }
        });
    }

    /**
     * The body is read once, logged and turned into a CultureBean by Gson; parse errors come back
     * through onError and so reach onCultureHistoryFailed.
     */
    abstract class CultureHistory extends Callback<CultureBean>{
        @Override
        public CultureBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("CultureHistory="+json);
            CultureBean result=new Gson().fromJson(json,CultureBean.class);
            return result;
        }
    }
}

/*
 * Fetches the user-count figures and a page of translation records from the server as POST
 * requests. Each reply is read as JSON and converted with Gson in an inner Callback class, then
 * handed to the listener asynchronously. The two calls share no state and can be made in any
 * order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.imodel.IUserCountModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UserCountModelImpl implements IUserCountModel {


    /**
     * Posts with no form fields at all, so the reply cannot depend on the user.
     */
    @Override
    public void userCount(final OnUserCount onUserCount) {
        OkHttpUtils.post().url(Constant.USER_COUNT)
                .build()
                .execute(new UserCount() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserCount.onUserCountFailed(e);
                    }

                    @Override
                    public void onResponse(UserCountBean response, int id) {
                        onUserCount.onUserCountSuccess(response);
                    }
                });
    }

    /**
     * Asks for a slice of the records. beginIndex and number are sent as the Strings given, under
     * the keys BeginIndex and Number, with no range check here.
     */
    @Override
    public void transRecord(String beginIndex, String number, final OnTransRecord onTransRecord) {
        OkHttpUtils.post().url(Constant.TRANS_RECORDS)
                .addParams("BeginIndex",beginIndex)
                .addParams("Number",number)
                .build()
                .execute(new TransRecord() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onTransRecord.onTransRecordFailed(e);
                    }

                    @Override
                    public void onResponse(TransRecordBean response, int id) {
                        onTransRecord.onTransRecordSuccess(response);
                    }
                });
    }

    /**
     * Reads the body once into a string, passes it to L.e, then converts it with a new Gson. A
     * parse exception is reported through onUserCountFailed.
     */
    abstract class UserCount extends Callback<UserCountBean> {
        @Override
        public UserCountBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("UserCount="+json);
            UserCountBean result = new Gson().fromJson(json, UserCountBean.class);
            return result;
        }
    }

    /**
     * Same steps as UserCount, producing a TransRecordBean; the label passed to L.e names the
     * translation records.
     */
    abstract class TransRecord extends Callback<TransRecordBean> {
        @Override
        public TransRecordBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("约翻译记录="+json);
            TransRecordBean result = new Gson().fromJson(json, TransRecordBean.class);
            return result;
        }
    }
}

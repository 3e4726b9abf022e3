/*
 * Pages through a user's transaction records. transactionRecord posts userId, mark and the paging
 * pair BeginIndex/Number, and the inner TransactionRecord callback converts the JSON reply into a
 * TransactionRecordBean. The anonymous subclass then forwards either the bean or the failure to
 * the listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.imodel.IRecordModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class RecordModelImpl implements IRecordModel {
    @Override
    public void transactionRecord(String userId, String mark, String index, String number, final OnTransactionRecord onTransactionRecord) {
        // All four values are sent as the strings given, with no validation. mark is forwarded
        // unchanged, so its meaning is set by the server.
        OkHttpUtils.post().url(Constant.TRANSACTION_RECORD).addParams("userId", userId).addParams("mark", mark)
                .addParams("BeginIndex", index).addParams("Number", number).build().execute(new TransactionRecord() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onTransactionRecord.onTransactionRecordFailed(e);
            }

            @Override
            public void onResponse(TransactionRecordBean response, int id) {
                onTransactionRecord.onTransactionRecordSuccess(response);
            }
        });
    }

    /**
     * Reads the body once, logs it and parses it. A Gson exception thrown here is routed by the
     * library to onError, so onResponse only ever sees a parsed result.
     */
    abstract class TransactionRecord extends Callback<TransactionRecordBean> {

        @Override
        public TransactionRecordBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("TransactionRecord=" + json);
            TransactionRecordBean result = new Gson().fromJson(json, TransactionRecordBean.class);
            return result;
        }
    }
}

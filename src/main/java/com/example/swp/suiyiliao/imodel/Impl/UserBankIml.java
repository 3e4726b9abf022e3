/*
 * Handles the bank-card features: checking whether a user already has a card bound, binding a
 * card, withdrawing money, and loading a city list. Three of these are POST requests whose JSON
 * replies are parsed with Gson in the inner Callback classes and delivered to the listener
 * asynchronously. townCity differs: it reads a JSON file from the app's assets through getJson and
 * parses it on the calling thread. Its listener is therefore called before townCity returns.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.example.swp.suiyiliao.bean.CitysBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.imodel.IUserBankModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Response;

public class UserBankIml implements IUserBankModel {


    /**
     * Looks up the user's bound card, sending only userId; the parsed UserBankBean comes from
     * QueryUserBank.
     */
    @Override
    public void queryUserCard(String userId, final OnQueryUserBank onQueryUserBank) {
        OkHttpUtils.post().url(Constant.QUERY_BANK_CARD)
                .addParams("userId",userId)
                .build()
                .execute(new QueryUserBank() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryUserBank.onQueryUserBankFailed(e);
                    }

                    @Override
                    public void onResponse(UserBankBean response, int id) {
                        onQueryUserBank.onQueryUserBankSuccess(response);
                    }
                });
    }

    /**
     * jsonProvince is used as an asset file name, not as JSON text. The try covers both the parse
     * and the success call, so an exception thrown by onTownCitySuccess itself also ends up in
     * onTownCityFailed.
     */
    @Override
    public void townCity(String jsonProvince,Context context, final OnTownCity onTownCity) {
        // getJson does not throw when the asset can't be read; it returns whatever it collected,
        // so a missing file shows up only through what Gson makes of that text.
        String JsonData=getJson(context,jsonProvince);

        try {
            CitysBean result = new Gson().fromJson(JsonData,CitysBean.class);
            onTownCity.onTownCitySuccess(result);
        }catch (Exception e){
            onTownCity.onTownCityFailed(e);
        }
    }

    /**
     * Posts a withdrawal. The card and amount keys are capitalized (CardNo, OpenBank, Prov, City,
     * TransAmt, Flag), while idCard, realName and moneyType are not, and the keys must match the
     * server exactly. The amount is sent as the String it arrives in, with no numeric check here.
     */
    @Override
    public void withDrawals(String userId, String cardNo, String openBank, String prov, String city, String transAmt, String flag, String idCard, String realName, String moneyType, final OnWithDrawals onWithDrawals) {
        OkHttpUtils.post().url(Constant.WITH_DRAW)
                .addParams("userId",userId)
                .addParams("CardNo",cardNo)
                .addParams("OpenBank",openBank)
                .addParams("Prov",prov)
                .addParams("City",city)
                .addParams("TransAmt",transAmt)
                .addParams("Flag",flag)
                .addParams("idCard",idCard)
                .addParams("realName",realName)
                .addParams("moneyType",moneyType)
                .build()
                .execute(new WithDrawals() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onWithDrawals.onWithDrawalsFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onWithDrawals.onWithDrawalsSuccess(response);
                    }
                });
    }

    /**
     * Binds a card using the same card and identity fields as withDrawals, minus TransAmt and
     * moneyType, so a renamed server key affects both methods.
     */
    @Override
    public void insertUserCard(String userId, String cardNo, String openBank, String prov, String city, String flag, String idCard, String realName, final OnInsertUserCard onInsertUserCard) {
        OkHttpUtils.post().url(Constant.INSERT_USER_BANK_CARD)
                .addParams("userId",userId)
                .addParams("CardNo",cardNo)
                .addParams("OpenBank",openBank)
                .addParams("Prov",prov)
                .addParams("City",city)
                .addParams("Flag",flag)
                .addParams("idCard",idCard)
                .addParams("realName",realName)
                .build()
                .execute(new InsertUserCard() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onInsertUserCard.onInsertUserCardFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onInsertUserCard.onInsertUserCardSuccess(response);
                    }
                });
    }

    /**
     * 读取assets的函数
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // Lines are appended without their line breaks, because readLine strips them. That is
            // harmless for JSON, where line breaks are only whitespace between tokens.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // The error is printed and swallowed, so the caller gets the text read before the
            // failure, possibly none.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Parses the card-lookup reply; the raw text goes to L.e under its label before Gson converts
     * it.
     */
    abstract class QueryUserBank extends Callback<UserBankBean> {
        @Override
        public UserBankBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("用户是否有已绑定过的银行卡="+json);
            UserBankBean result = new Gson().fromJson(json, UserBankBean.class);
            return result;
        }
    }

    /**
     * Parses the withdrawal reply into a ResultBean.
     */
    abstract class WithDrawals extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("用户提现="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parses the card-binding reply into a ResultBean.
     */
    abstract class InsertUserCard extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("用户绑卡="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

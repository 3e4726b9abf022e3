/*
 * Queries and updates a user's account data, which covers the wallet, the role, unfinished orders
 * and red packets, with form POSTs to Constant endpoints, each one keyed by a userId. Every public
 * method runs asynchronously through an anonymous subclass of one of the abstract callbacks below,
 * which reads the JSON, logs it and parses it with Gson. The anonymous part passes the bean or the
 * exception to the listener. queryRedPacket and queryPayRedPacket share the RedPacket callback, so
 * both replies must fit RedPacketBean.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * desc:
 * 我的
 */

public class MineModelIml implements IMineModel {
    @Override
    public void queryWallet(String userId, final OnQueryWallet onQueryWallet) {
        OkHttpUtils
                .post()
                .url(Constant.QUERY_USER_WALLET)
                .addParams("userId", userId)
                .build()
                .execute(new QueryWallet() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryWallet.onQueryWalletFailed(e);
                    }

                    @Override
                    public void onResponse(MoneyBean response, int id) {
                        onQueryWallet.onQueryWalletSuccess(response);
                    }
                });
    }

    @Override
    public void switchRole(String userId, String userType, final OnSwitchRole onSwitchRole) {
        OkHttpUtils
                .post()
                .url(Constant.CHANGE_USER_TYPE)
                .addParams("userId", userId)
                .addParams("userType", userType)
                .build()
                .execute(new SwitchRole() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSwitchRole.onSwitchRoleFailed(e);
                    }

                    @Override
                    public void onResponse(UserSwitchBean response, int id) {
                        onSwitchRole.onSwitchRoleSuccess(response);
                    }
                });
    }

    @Override
    public void unFinishOrder(String queryUserId, final OnUnFinishOrder onUnFinishOrder) {
        OkHttpUtils
                .post()
                .url(Constant.QUERY_UN_FINISH_ORDER)
                .addParams("userId", queryUserId)
                .build()
                .execute(new UnFinishOrder() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUnFinishOrder.onUnFinishFailed(e);
                    }

                    @Override
                    public void onResponse(OrderNoPayBean response, int id) {
                        onUnFinishOrder.onUnFinishOrder(response);
                    }
                });
    }

    @Override
    public void queryRedPacket(String userId, final OnQueryRedPacket onQueryRedPacket) {
        OkHttpUtils
                .post()
                .url(Constant.QUERY_MY_REDBAG)
                .addParams("userId", userId)
                .build()
                .execute(new RedPacket() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryRedPacket.onQueryRedPacketFailed(e);
                    }

                    @Override
                    public void onResponse(RedPacketBean response, int id) {
                        onQueryRedPacket.onQueryRedPacketSuccess(response);
                    }
                });
    }

    @Override
    public void queryPayRedPacket(String userId, String pubPrice, String isTrans, final OnQueryPayRedPacket onQueryPayRedPacket) {
        OkHttpUtils
                .post()
                .url(Constant.QUERY_MY_RED_BAG_FOR_PAY)
                .addParams("userId", userId)
                .addParams("pubPrice", pubPrice)
                .addParams("trans", isTrans)
                .build()
                .execute(new RedPacket() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryPayRedPacket.onQueryPayRedPacketFailed(e);
                    }

                    @Override
                    public void onResponse(RedPacketBean response, int id) {
                        onQueryPayRedPacket.onQueryPayRedPacketSuccess(response);
                    }
                });
    }

    abstract class RedPacket extends Callback<RedPacketBean> {
        @Override
        public RedPacketBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("queryWallet=" + json);
            RedPacketBean result = new Gson().fromJson(json, RedPacketBean.class);
            return result;
        }
    }

    abstract class QueryWallet extends Callback<MoneyBean> {

        @Override
        public MoneyBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("queryWallet=" + json);
            MoneyBean result = new Gson().fromJson(json, MoneyBean.class);
            return result;
        }
    }

    abstract class SwitchRole extends Callback<UserSwitchBean> {

        @Override
        public UserSwitchBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("switchRole=" + json);
            UserSwitchBean result = new Gson().fromJson(json, UserSwitchBean.class);
            return result;
        }
    }


    abstract class UnFinishOrder extends Callback<OrderNoPayBean> {

        @Override
        public OrderNoPayBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("OrderNoPayBean=" + json);
            OrderNoPayBean result = new Gson().fromJson(json, OrderNoPayBean.class);
            return result;
        }
    }
}

/*
 * Sends three account-state requests for a user: switching on-duty status, clearing the user's
 * room, and logging out. Each posts userId, plus isOnline for the duty switch, to its own URL. Its
 * inner Callback class reads the JSON reply into a ResultBean, and the result or error is then
 * forwarded to the matching listener. The methods share no state.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IUserExitModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UserExitImpl implements IUserExitModel {



    /**
     * isOnLine is forwarded as the form key isOnline, spelled with a lower-case l, exactly as
     * given; this code doesn't restrict its values.
     */
    @Override
    public void work(String userId, String isOnLine, final OnWork onWork) {
        OkHttpUtils.post().url(Constant.WORK)
                .addParams("userId",userId)
                .addParams("isOnline",isOnLine)
                .build()
                .execute(new Work() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onWork.onWorkFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onWork.onWorkSuccess(response);
                    }
                });
    }

    /**
     * Posts to Constant.DELETE_ROOM and reports through the OnExitRoom listener, so the method,
     * URL and listener names differ but describe one call.
     */
    @Override
    public void cleanRoom(String userId, final OnExitRoom onExitRoom) {
        OkHttpUtils.post().url(Constant.DELETE_ROOM)
                .addParams("userId",userId)
                .build()
                .execute(new CleanRoom() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onExitRoom.onExitRoomFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onExitRoom.onExitRoomSuccess(response);
                    }
                });
    }

    /**
     * Logs the user out on the server, sending only userId.
     */
    @Override
    public void exitLogin(String userId, final OnExitLogin onExitLogin) {
        OkHttpUtils.post().url(Constant.EXIT_LOGIN)
                .addParams("userId",userId)
                .build()
                .execute(new ExitLogin() {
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
     * Three of these classes parse to ResultBean. They stay separate so each reply reaches L.e
     * under its own label before Gson converts it.
     */
    abstract class Work extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("上下班="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parsing for the room-clearing reply.
     */
    abstract class CleanRoom extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("CleanRoom="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }

    /**
     * Parsing for the logout reply; malformed JSON ends in onExitLoginFailed.
     */
    abstract class ExitLogin extends Callback<ResultBean> {
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("ExitLogin="+json);
            ResultBean result = new Gson().fromJson(json, ResultBean.class);
            return result;
        }
    }
}

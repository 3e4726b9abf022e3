/*
 * Posts a user's new nickname and face to the server and reports the parsed ResultBean, or the
 * error, to the listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IUpdateNicknameModel;
import com.example.swp.suiyiliao.okhttp.JsonGenericsSerializator;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;

public class UpdateNicknameModelImpl implements IUpdateNicknameModel {




    @Override
    public void updateNickname(String userId, String nickname, String face, final OnUpdateNickname onUpdateNickname) {
        OkHttpUtils.post().url(Constant.UPDATE_NICKNAME)
                .addParams("userId",userId)
                .addParams("nickName",nickname)
                .addParams("face",face)
                .build()
                .execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUpdateNickname.onUpdateNicknameFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onUpdateNickname.onUpdateNicknameSuccess(response);
                    }
                });
    }
}

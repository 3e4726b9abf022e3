/*
 * Declares one update that sends a JPush registration id together with a user id and answers with
 * a ResultBean or an Exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

public interface IMyJPushInfoUpModel {
    //更新用户的极光推送id
    public interface OnModifyUserJPushInfo {
        void onModifyUserJPushInfoSuccess(ResultBean resultBean);

        void onModifyUserJPushInfoFailed(Exception e);
    }

    void modifyUserJPushInfo(String jpushId, String userId, OnModifyUserJPushInfo onModifyUserJPushInfo);

}

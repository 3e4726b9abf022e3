/*
 * Declares an update check keyed by a type string and a logout keyed by a user id. Each reports
 * back through its own nested callback, whose success method gets a bean and whose failure method
 * gets an Exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.ResultBean;

public interface ICheckUpdateModel {
    /*检查更新*/
    void checkUpdate(String type, OnCheckUpdate onCheckUpdate);

    /*退出登陆*/
    void exitLogin(String getUserid, ICheckUpdateModel.onExitLogin exitLogin);

    /*检查更新*/
    interface OnCheckUpdate {
        void onCheckUpdateSuccess(CheckUpdateBean checkUpdateBean);

        void onCheckUpdateFailed(Exception e);
    }

    /*退出登陆*/
    interface onExitLogin {
        void onExitLoginSuccess(ResultBean resultBean);

        void onExitLoginFailed(Exception e);
    }
}

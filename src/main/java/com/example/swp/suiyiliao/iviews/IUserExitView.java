/*
 * Declares a view contract with two String getters, for the user id and the online flag, and three
 * callbacks that each take a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IUserExitView extends MvpView {
    String getUserId_2();

    String  getIsOnLine();

    void cleanRoomSuccess(ResultBean cleanRoom);

    void exitLoginSuccess(ResultBean exitLogin);

    void serviceStatusSuccess(ResultBean serviceStatus);
}

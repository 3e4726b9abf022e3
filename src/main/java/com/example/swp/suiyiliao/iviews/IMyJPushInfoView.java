/*
 * Declares the user id and push id inputs and the ResultBean callback that reports the push info
 * update.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//我的信息推送的接口
public interface IMyJPushInfoView extends MvpView {
    //获取用户的id
    String getUserIdInfo();
    String getJPushId();


    //修改极光推送成功
    void modifyUserJPushInfo(ResultBean resultBean);
}

/*
 * Updates a user's nickname and face value, answering with a ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//更新昵称的接口
public interface IUpdateNicknameView extends MvpView {
    String getNickname();
    String getUserId_2();
    String getFace();

    //更新昵称成功
    void updateNicknameSuccess(ResultBean resultBean);
}

/*
 * Supplies a user id and receives home-page recommendations as a RecomBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//推荐的接口
public interface IRecomView extends MvpView {
    String getUserId_2();


    //首页推荐
    void queryRecomSuccess(RecomBean recomBean);
}

/*
 * Fetches user statistics and a paged transaction record.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//用户统计的接口
public interface IUserCountView extends MvpView {

    String getNumber();

    /**
     * Paging here uses getBeginIndex, not the getIndex of sibling views.
     */
    String getBeginIndex();

    //用户交易成功
    void transRecordSuccess(TransRecordBean transRecordBean);

    //用户统计成功
    void userCountSuccess(UserCountBean userCountBean);
}

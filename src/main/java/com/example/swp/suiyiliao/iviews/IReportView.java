/*
 * Reports a task: user id, task id and report text go in, and a ResultBean comes back.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//任务举报的接口
public interface IReportView extends MvpView {
    //获取用户的id
    String getUserId_2();
    String getMyTaskId();
    String getContent();

    //任务举报成功
    void taskReportSuccess(ResultBean resultBean);
}

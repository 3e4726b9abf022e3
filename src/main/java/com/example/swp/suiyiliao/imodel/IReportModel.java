/*
 * Declares one task report that sends a user id, a task id and content text, answered with a
 * ResultBean or an Exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

public interface IReportModel {
    /*投诉*/
    interface OnTaskReport {
        void onTaskReportSuccess(ResultBean resultBean);

        void onTaskReportFailed(Exception e);
    }

    void taskReport(String userId, String taskId, String content, OnTaskReport onTaskReport);
}

/*
 * Drives the task hall: querying tasks by language, keywords and price sort, accepting a task,
 * finishing a translation and listing current tasks.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//获取任务信息的接口
public interface ITaskView extends MvpView {

    String getUserId_2();
    String getIndex();
    String getNumber();
    String getToLangId();
    String getFromLangId();
    String getKeyWords();
    String getPriceSort();
    /**
     * onTransFinTaskSuccess also appears in IMyTaskView with the same signature.
     */
    String getMyTaskId();

    //任务大厅成功
    void queryTaskSuccess(TaskBarBean taskBarBean);

    //接收任务成功
    void receiveTaskSuccess(ResultBean resultBean);

    //翻译完成任务成功
    void onTransFinTaskSuccess(ResultBean resultBean);

    //获取正在进行中的任务
    void queryCurrentTaskSuccess(CurrentTasksBean currentTasksBean);
}

package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;

/**
 * Declares task operations: a filtered, paged task search, taking a task, listing a user's current
 * tasks, and finishing a task by id. Each reports through its listener, and the two state-changing
 * calls answer with the shared ResultBean.
 */
public interface ITaskModel {
    void queryTask(String userId, String page, String type, String location, String language, String keyword,
                   ITaskModel.OnQueryTask onQueryTask);
    interface OnQueryTask{
        void onQueryTaskSuccess(TaskBarBean taskBarBean);
        void onQueryTaskFailed(Exception e);
    }

    void receiveTask(String userId, String taskId,ITaskModel.OnReceiveTask onReceiveTask);
    interface OnReceiveTask{
        void onReceiveTaskSuccess(ResultBean resultBean);
        void onReceiveTaskFailed(Exception e);
    }

    void currentTask(String userId, ITaskModel.OnCurrentTask onCurrentTask);
    interface OnCurrentTask{
        void onCurrentTaskSuccess(CurrentTasksBean currentTasksBean);
        void onCurrentTaskFailed(Exception e);
    }

    /**
     * Unlike the other listeners here, its type is TransFinTask with no On prefix. The call needs
     * only the task id and no user id.
     */
    void transFinTask(String taskId, TransFinTask transFinTask);
    interface TransFinTask{
        void onTransFinTaskSuccess(ResultBean resultBean);
        void onTransFinTaskFailed(Exception e);
    }
}

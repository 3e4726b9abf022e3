package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TransBean;

/**
 * Declares task operations: paged lists of self-created, self-accepted, private-user and
 * enterprise tasks, each taking userId, page and pageNumber; a single-task lookup; deletion; and
 * two completion calls. The callbacks deliver a distinct bean per list kind, while deletion and
 * both completions share ResultBean.
 */
public interface IMyTaskModel {
    /*自建任务*/
    interface OnMyTask {
        void onMyTaskSuccess(MyTaskBean myTaskBean);

        void onMyTaskFailed(Exception e);
    }

    /*根据id查询单个任务*/
    interface OnQueryTaskById {
        void onQueryTaskSuccess(AllTaskBean allTaskBean);

        void onQueryTaskFailed(Exception e);
    }

    /*自接任务*/
    interface OnAdminTasks {
        /**
         * This reuses the method names of OnMyTask with an AdminTaskBean parameter. A class
         * implementing both interfaces therefore gets two onMyTaskSuccess overloads but a single
         * onMyTaskFailed(Exception) serving both.
         */
        void onMyTaskSuccess(AdminTaskBean adminTaskBean);

        void onMyTaskFailed(Exception e);
    }

    /*删除任务*/
    interface OnDeleteTask {
        void onMyTaskDeleteSuccess(ResultBean resultBean);

        void onMyTaskDeleteFailed(Exception e);
    }

    /*任务完成*/
    interface ConfirmFinTask {
        /**
         * ConfirmFinTask, MyTransTasks, MyEnterTransTasks and TransFinTask lack the On prefix that
         * the other callbacks in this interface carry.
         */
        void onConfirmFinTaskSuccess(ResultBean resultBean);

        void onConfirmFinTaskFailed(Exception e);
    }

    /*私人用户未完成任务*/
    interface MyTransTasks {
        void onMyTransTasksSuccess(TransBean transBean);

        void onMyTransTasksFailed(Exception e);
    }

    /*企业用户任务*/
    interface MyEnterTransTasks {
        void onMyEnterTransTasksSuccess(EnterpriseBean enterpriseBean);

        void onMyEnterTransTasksFailed(Exception e);
    }

    /*译员完成任务*/
    interface TransFinTask {
        void onTransFinTaskSuccess(ResultBean resultBean);

        void onTransFinTaskFailed(Exception e);
    }

    void myTask(String userId, String page, String pageNumber, OnMyTask onMyTask);

    void myAdminTasks(String userId, String page, String pageNumber, OnAdminTasks onAdminTasks);

    void deleteTask(String taskId, String userId, OnDeleteTask onDeleteTask);

    /**
     * confirmFinTask and transFinTask take only a taskId, while deleteTask and queryTaskById also
     * need the userId.
     */
    void confirmFinTask(String taskId, ConfirmFinTask onConfirmFinTask);

    void myTransTasks(String userId, String page, String pageNumber, MyTransTasks onMyTransTasks);

    void myEnterpriseTasks(String userId, String page, String pageNumber, MyEnterTransTasks onMyEnterTasks);

    void transFinTask(String taskId, TransFinTask onTransFinTask);

    /**
     * The single-task lookup returns an AllTaskBean, not MyTaskBean or AdminTaskBean.
     */
    void queryTaskById(String taskId, String userId,OnQueryTaskById onQueryTaskById);
}

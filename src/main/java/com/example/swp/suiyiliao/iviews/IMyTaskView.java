/*
 * Covers a user's own tasks: listing, translation and enterprise task lists, admin review lists,
 * deletion, completion and lookup by id. Deletion, translation completion and completion each
 * return ResultBean through separate callbacks.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TransBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//我的任务的接口
public interface IMyTaskView extends MvpView {
    String getMyTaskId();
    String getNumber();
    String getIndex();
    String getUserId_2();
    /**
     * onTransFinTaskSuccess has the same signature in ITaskView, so a class implementing both
     * views supplies one method for both.
     */
    String getMyPubId();

    //我的任务成功
    void myTaskSuccess(MyTaskBean myTaskBean);

    //我的任务需要翻译的任务
    void myTransTaskSuccess(TransBean transBean);

    //删除任务成功
    void deleteTaskSuccess(ResultBean resultBean);

    //我的企业需要翻译的任务
    void myEnterTransTasksSuccess(EnterpriseBean enterpriseBean);

    //我的需要审核的任务
    void myAdminTaskSuccess(AdminTaskBean adminTaskBean);

    //翻译完成任务成功
    void onTransFinTaskSuccess(ResultBean resultBean);

    //完成任务成功
    void completeTaskSuccess(ResultBean resultBean);

    //根据id查询任务成功
    void queryTaskByIdSuccess(AllTaskBean allTaskBean);
}

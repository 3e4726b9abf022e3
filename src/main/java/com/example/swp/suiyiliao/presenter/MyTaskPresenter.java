/*
 * Connects a task screen to MyTaskModelImpl. Each public method reads its arguments from the
 * attached view at the moment it is called, starts one model request with an anonymous listener,
 * and relays the answer back to the view. Each success path passes the returned bean unchanged to
 * a view method specific to that request. Each failure path goes to the single onFailure method,
 * with a Chinese prefix naming the request. The view must be attached before any method runs,
 * because its values are fetched from mMvpView before the model is called.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TransBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMyTaskModel;
import com.example.swp.suiyiliao.imodel.Impl.MyTaskModelImpl;
import com.example.swp.suiyiliao.iviews.IMyTaskView;

public class MyTaskPresenter extends BasePresenter<IMyTaskView> {

    private Context context;
    /**
     * This is the only collaborator the methods use, and the constructor creates it, so every
     * presenter instance gets its own model.
     */
    private MyTaskModelImpl myTaskModel;
    private Handler handler;

    public MyTaskPresenter(Context context) {
        myTaskModel = new MyTaskModelImpl();
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread. The presenter
        // therefore has to be built on a thread that has one, such as the main thread, or the
        // constructor throws.
        this.handler = new Handler();
    }

    /**
     * 查询任务卡列表(用户)
     */
    public void myTask(){
        // The user id, index and number are read from the view now, so changing them afterwards
        // does not alter a request already sent. myAdminTasks, myTransTasks and myEnterpriseTasks
        // send the same three values.
        myTaskModel.myTask(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IMyTaskModel.OnMyTask() {
            @Override
            public void onMyTaskSuccess(final MyTaskBean myTaskBean) {
                // The listener calls the view directly, so the view method runs on whichever
                // thread the model invokes the listener from.
                mMvpView.myTaskSuccess(myTaskBean);
            }

            @Override
            public void onMyTaskFailed(final Exception e) {
                // e.toString() gives the exception class name followed by its message, so the
                // technical cause follows the prefix. A null e would throw a NullPointerException
                // here.
                mMvpView.onFailure("(用户)查询任务卡列表失败" + e.toString());
            }
        });
    }

    /**
     * 查询任务卡列表(企业用户管理员)
     */
    public void myAdminTasks() {
        myTaskModel.myAdminTasks(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IMyTaskModel.OnAdminTasks() {
            @Override
            public void onMyTaskSuccess(final AdminTaskBean myTaskBean) {
                // The admin variant delivers an AdminTaskBean to myAdminTaskSuccess, so a view
                // that issues both list requests can tell the results apart by which method fires.
                mMvpView.myAdminTaskSuccess(myTaskBean);
            }

            @Override
            public void onMyTaskFailed(final Exception e) {
                mMvpView.onFailure("(企业用户管理员)查询任务卡列表失败" + e.toString());
            }
        });
    }

    /**
     * 删除任务
     */
    public void deleteTask(){
        // Deletion sends both the task id and getMyPubId, so both must already be set on the view
        // when this runs.
        myTaskModel.deleteTask(mMvpView.getMyTaskId(),mMvpView.getMyPubId(),new IMyTaskModel.OnDeleteTask() {
            @Override
            public void onMyTaskDeleteSuccess(final ResultBean myDeleteTaskBean) {
                mMvpView.deleteTaskSuccess(myDeleteTaskBean);
            }

            @Override
            public void onMyTaskDeleteFailed(final Exception e) {
                mMvpView.onFailure("删除任务失败" + e.toString());
            }
        });
    }

    /**
     * 根据任务Id查询详情
     */
    public void queryTaskById(){
        // The detail query pairs the task id with the user id, where deleteTask pairs it with
        // getMyPubId.
        myTaskModel.queryTaskById(mMvpView.getMyTaskId(), mMvpView.getUserId_2(), new IMyTaskModel.OnQueryTaskById() {
            @Override
            public void onQueryTaskSuccess(final AllTaskBean allTaskBean) {
                mMvpView.queryTaskByIdSuccess(allTaskBean);
            }

            @Override
            public void onQueryTaskFailed(final Exception e) {
                mMvpView.onFailure("任务详情查询失败" + e.toString());
            }
        });
    }

    /**
     * 点击完成
     */
    public void completeTask(){
        // Only the task id is sent to the model's confirmFinTask, and the ResultBean is reported
        // through completeTaskSuccess.
        myTaskModel.confirmFinTask(mMvpView.getMyTaskId(), new IMyTaskModel.ConfirmFinTask() {
            @Override
            public void onConfirmFinTaskSuccess(final ResultBean resultBean) {
                mMvpView.completeTaskSuccess(resultBean);
            }

            @Override
            public void onConfirmFinTaskFailed(final Exception e) {
                mMvpView.onFailure("任务详情完成失败" + e.toString());
            }
        });
    }

    /**
     * 翻译官点击完成通知用户完成
     */
    public void transFinTask(){
        // Like completeTask, this sends only the task id and answers with a ResultBean, so the
        // view tells the two apart solely by the success method called.
        myTaskModel.transFinTask(mMvpView.getMyTaskId(), new IMyTaskModel.TransFinTask() {
            @Override
            public void onTransFinTaskSuccess(final ResultBean resultBean) {
                mMvpView.onTransFinTaskSuccess(resultBean);
            }

            @Override
            public void onTransFinTaskFailed(final Exception e) {
                mMvpView.onFailure("翻译官点击完成通知用户完成" + e.toString());
            }
        });
    }

    /**
     * 查询翻译官的任务列表（个人翻译官）
     */
    public void myTransTasks(){
        myTaskModel.myTransTasks(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IMyTaskModel.MyTransTasks() {
            @Override
            public void onMyTransTasksSuccess(final TransBean transBean) {
                mMvpView.myTransTaskSuccess(transBean);
            }

            @Override
            public void onMyTransTasksFailed(Exception e) {
                mMvpView.onFailure("(个人)翻译官列表数据加载失败" + e.toString());
            }
        });
    }

    /**
     * 查询翻译官的任务列表（企业翻译官）
     */
    public void myEnterpriseTasks(){
        // This sends the same three view values as myTransTasks, but the answer is an
        // EnterpriseBean delivered to myEnterTransTasksSuccess.
        myTaskModel.myEnterpriseTasks(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IMyTaskModel.MyEnterTransTasks() {
            @Override
            public void onMyEnterTransTasksSuccess(final EnterpriseBean enterpriseBean) {
                mMvpView.myEnterTransTasksSuccess(enterpriseBean);
            }

            @Override
            public void onMyEnterTransTasksFailed(Exception e) {
                mMvpView.onFailure("(企业翻译官)翻译官列表数据加载失败" + e.toString());
            }
        });
    }
}

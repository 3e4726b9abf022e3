/*
 * Turns task actions on an ITaskView into TaskModelIml requests. Each method pulls its arguments
 * from mMvpView through getters and calls one model method with an anonymous listener. The
 * listener forwards the returned bean to the view's success method, or builds a failure string for
 * onFailure. queryCurrentTask and receiveTask both send getUserId_2, and receiveTask and
 * transFinTask share getMyTaskId, so the view must hold those values before these calls.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ITaskModel;
import com.example.swp.suiyiliao.imodel.Impl.TaskModelIml;
import com.example.swp.suiyiliao.iviews.ITaskView;

public class TaskPresenter extends BasePresenter<ITaskView> {

    private TaskModelIml taskModelIml = new TaskModelIml();
    private Context context;
    private Handler mHandler;

    /**
     * new Handler() takes the current thread's Looper and throws without one, so this constructor
     * must run on a Looper thread such as the UI thread.
     */
    public TaskPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }
    public void queryTask() {
        // All six query values are read from the view at the moment queryTask runs, so changing a
        // filter or sort in the view only takes effect on the next call.
        taskModelIml.queryTask(mMvpView.getIndex(), mMvpView.getNumber(), mMvpView.getKeyWords(),
                mMvpView.getPriceSort(), mMvpView.getFromLangId(), mMvpView.getToLangId(), new ITaskModel.OnQueryTask() {
            @Override
            public void onQueryTaskSuccess(final TaskBarBean result) {
                mMvpView.queryTaskSuccess(result);
            }

            @Override
            public void onQueryTaskFailed(final Exception e) {
                // The message is the fixed prefix joined to e.toString(), which gives the
                // exception class and, if present, its message, for example the prefix then
                // java.io.IOException: timeout.
                mMvpView.onFailure("任务吧列表数据查询失败" + e.toString());
            }
        });
    }
    public void queryCurrentTask() {
        taskModelIml.currentTask(mMvpView.getUserId_2(), new ITaskModel.OnCurrentTask() {
            @Override
            public void onCurrentTaskSuccess(final CurrentTasksBean result) {
                mMvpView.queryCurrentTaskSuccess(result);
            }

            @Override
            public void onCurrentTaskFailed(final Exception e) {
                mMvpView.onFailure("翻译官当前任务查询失败" + e.toString());
            }
        });
    }

    public void receiveTask() {
        taskModelIml.receiveTask(mMvpView.getUserId_2(), mMvpView.getMyTaskId(), new ITaskModel.OnReceiveTask() {
            @Override
            public void onReceiveTaskSuccess(final ResultBean result) {
                mMvpView.receiveTaskSuccess(result);
            }

            @Override
            public void onReceiveTaskFailed(final Exception e) {
                mMvpView.onFailure("翻译官领取任务失败" + e.toString());
            }
        });
    }

    public void transFinTask() {
        // Only the task id is sent here, unlike receiveTask, which also passes the user id.
        taskModelIml.transFinTask(mMvpView.getMyTaskId(), new ITaskModel.TransFinTask() {
            @Override
            public void onTransFinTaskSuccess(ResultBean result) {
                mMvpView.onTransFinTaskSuccess(result);
            }

            @Override
            public void onTransFinTaskFailed(Exception e) {
                mMvpView.onFailure("翻译官点击完成通知用户完成" + e.toString());
            }
        });
    }
}

/*
 * Submits a report about a task. taskReport reads the user id, task id and report text from the
 * attached view and sends them through the report model. It then hands the ResultBean or the error
 * back to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IReportModel;
import com.example.swp.suiyiliao.imodel.Impl.ReportModelImpl;
import com.example.swp.suiyiliao.iviews.IReportView;

public class ReportPresenter extends BasePresenter<IReportView> {
    private Context context;
    private Handler handler;
    private ReportModelImpl reportModel=new ReportModelImpl();
    public ReportPresenter(Context context) {
        this.context = context;
        this.handler = new Handler();

    }

    public void taskReport() {
        // If mMvpView holds no view, the first getter throws NullPointerException before the model
        // is reached.
        reportModel.taskReport(mMvpView.getUserId_2(), mMvpView.getMyTaskId(), mMvpView.getContent(), new IReportModel.OnTaskReport() {
            @Override
            public void onTaskReportSuccess(ResultBean result) {
                mMvpView.taskReportSuccess(result);
            }

            @Override
            public void onTaskReportFailed(Exception e) {
                mMvpView.onFailure("任务吧任务举报失败"+e.toString());
            }
        });
    }


}

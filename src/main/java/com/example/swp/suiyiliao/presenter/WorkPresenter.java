/*
 * Presenter for an interpreter's on-duty state: it reads the user id and status flags from the
 * attached view, passes them to the work model with a callback, and returns each result to a
 * matching view method. All three requests share the same user id source, getUserId_2(), and every
 * failure reaches the view's onFailure with a Chinese prefix and the exception text.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.PageInfoDisplayBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IWorkModel;
import com.example.swp.suiyiliao.imodel.Impl.WorkModelImpl;
import com.example.swp.suiyiliao.iviews.IWorkView;

/**
 * @description:  上下班presenter
 */

public class WorkPresenter extends BasePresenter<IWorkView> {

    private WorkModelImpl mWorkModel = new WorkModelImpl();
    private Context mContext;
    private Handler mHandler;

    public WorkPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void work() {

        // Sends the user id and the on/off-line value that the view supplies, and the result is a
        // plain ResultBean.
        mWorkModel.work(mMvpView.getUserId_2(), mMvpView.getIsOnLine(), new IWorkModel.OnWork() {
            @Override
            public void onWorkSuccess(ResultBean result) {
                mMvpView.workSuccess(result);
            }

            @Override
            public void onWorkFailed(Exception mException) {
                mMvpView.onFailure("上下班失败" + mException.toString());
            }
        });
    }

    public void pageInfoDisplay() {

        // Fetches the page data for the duty screen using only the user id.
        mWorkModel.pageInfoDisplay(mMvpView.getUserId_2(), new IWorkModel.OnPageInfoDisplay() {
            @Override
            public void onPageInfoDisplaySuccess(PageInfoDisplayBean result) {
                mMvpView.pageInfoDisplaySuccess(result);
            }

            @Override
            public void onPageInfoDisplayFailed(Exception mException) {
                mMvpView.onFailure("上下班信息展示失败" + mException.toString());
            }
        });
    }

    public void serviceStatus() {
        // Updates the translation-service status from the view's getIsService() value; failures
        // use a separate prefix so the view can tell them apart from work() failures.
        mWorkModel.serviceStatus(mMvpView.getUserId_2(), mMvpView.getIsService(), new IWorkModel.OnServiceStatus() {
            @Override
            public void onServiceStatusSuccess(ResultBean result) {
                mMvpView.serviceStatusSuccess(result);
            }

            @Override
            public void onServiceStatusFailed(Exception mException) {
                mMvpView.onFailure("更新翻译服务状态失败" + mException.toString());
            }
        });

    }
}

/*
 * Connects an ISummerCampView to a SummerCampModelImpl. Each public method reads its request
 * values from the view held in mMvpView and passes them to one model call with an anonymous
 * listener. That listener hands the model's bean to the matching view success method, or sends a
 * prefixed message to onFailure. No result state is kept here, and mMvpView must be set before
 * either method runs because the getters are called first.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.SummerCampBean;
import com.example.swp.suiyiliao.bean.SummerCampDayBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISummerCampModel;
import com.example.swp.suiyiliao.imodel.Impl.SummerCampModelImpl;
import com.example.swp.suiyiliao.iviews.ISummerCampView;

public class SummerCampPresenter extends BasePresenter<ISummerCampView> {

    private Context mContext;
    private Handler mHandler;

    private SummerCampModelImpl mSummerCampModel = new SummerCampModelImpl();

    /**
     * The no-argument Handler binds to the Looper of the constructing thread and throws if that
     * thread has none, so build this presenter on a thread with a Looper, such as the main thread.
     */
    public SummerCampPresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void summerCamp() {
        mSummerCampModel.summerCamp(mMvpView.getFileType(), mMvpView.getDate(), mMvpView.getIndex(),
                mMvpView.getNumber(), new ISummerCampModel.OnSummerCamp() {
                    @Override
                    public void onSummerCampSuccess(final SummerCampBean result) {
                        mMvpView.summerCampSuccess(result);
                    }

                    @Override
                    public void onSummerCampFailed(final Exception e) {
                        // e.toString() yields the exception class name plus ": " and its message
                        // when there is one, so an IOException with message "timeout" produces the
                        // prefix followed by java.io.IOException: timeout.
                        mMvpView.onFailure("查询信息失败" + e.toString());
                    }
                });
    }

    public void summerCampDay() {
        mSummerCampModel.summerCampDay(new ISummerCampModel.OnSummerCampDay() {
            @Override
            public void onSummerCampDaySuccess(final SummerCampDayBean result) {
                mMvpView.summerCampDaySuccess(result);
            }

            @Override
            public void onSummerCampDayFailed(final Exception e) {
                mMvpView.onFailure("查询封面信息失败" + e.toString());
            }
        });
    }
}

/*
 * Sends the view's user id to RecomModelImpl. It hands the returned RecomBean to
 * queryRecomSuccess, or reports failure through onFailure with a Chinese prefix and the exception
 * text.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IRecommend;
import com.example.swp.suiyiliao.imodel.Impl.RecomModelImpl;
import com.example.swp.suiyiliao.iviews.IRecomView;

public class RecomPresenter extends BasePresenter<IRecomView> {

    private Context mContext;
    private RecomModelImpl recomModel;
    private Handler mHandler;

    public RecomPresenter(Context context) {
        recomModel = new RecomModelImpl();
        mContext = context;
        // The no-argument Handler binds to the constructing thread's Looper, so construction needs
        // a thread that has one.
        mHandler = new Handler();
    }

    /**
     * 查看推荐企业
     */
    public void queryRecom(){
        // The model call is queryRecommend, with a listener from IRecommend. Only the user id is
        // read from the view.
        recomModel.queryRecommend(mMvpView.getUserId_2(), new IRecommend.OnQueryRecom() {
            @Override
            public void onQueryRecomSuccess(final RecomBean recomBean) {
                mMvpView.queryRecomSuccess(recomBean);
            }

            @Override
            public void onQueryRecomFailed(final Exception e) {
                mMvpView.onFailure("查看推荐企业失败" + e.toString());
            }
        });
    }
}

/*
 * Fetches carousel details with no input from the view. On success scrollingInfo passes the
 * model's ScrollingInfoBean to the view; on failure it passes a message built from a fixed prefix
 * plus e.toString().
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ScrollingInfoBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IScrollingInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.ScrollingInfoModelImpl;
import com.example.swp.suiyiliao.iviews.IScrollingInfoView;

public class ScrollingInfoPresenter extends BasePresenter<IScrollingInfoView>{
    private Context mContext;
    private Handler mHandler;
    private ScrollingInfoModelImpl mScrollingInfoModel = new ScrollingInfoModelImpl();
    public ScrollingInfoPresenter(Context context) {
        this.mContext = context;
        this.mHandler = new Handler();
    }

    public void scrollingInfo() {

// Nothing is read from the view before the request, so in this method the view is only touched
// inside the callbacks.
mScrollingInfoModel.scrollingInfo(new IScrollingInfoModel.OnScrollingInfo() {
    @Override
    public void onScrollingInfoSuccess(ScrollingInfoBean result) {
        mMvpView.scrollingInfoSuccess(result);
    }

    @Override
    public void onScrollingInfoFailed(Exception e) {
        mMvpView.onFailure("获取轮播详情失败"+e.toString());
    }
});
    }
}

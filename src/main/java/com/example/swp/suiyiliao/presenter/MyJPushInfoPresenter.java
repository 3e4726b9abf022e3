/*
 * Passes the view's user id and JPush id to MyJPushInfoUpDataImpl and reports back either the
 * ResultBean or a prefixed failure message. The user id comes from getUserIdInfo, not the
 * getUserId_2 getter the other presenters read.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMyJPushInfoUpModel;
import com.example.swp.suiyiliao.imodel.Impl.MyJPushInfoUpDataImpl;
import com.example.swp.suiyiliao.iviews.IMyJPushInfoView;

public class MyJPushInfoPresenter extends BasePresenter<IMyJPushInfoView> {
    private Context mContext;
    private Handler mHandler;

    /**
     * Despite its name, this field holds the model object, not a method or a flag.
     */
    private MyJPushInfoUpDataImpl modifyUserJPushInfo;

    public MyJPushInfoPresenter(Context mContext) {
        this.modifyUserJPushInfo=new MyJPushInfoUpDataImpl();
        this.mContext = mContext;
        mHandler=new Handler();
    }

    public void modifyUserJPushInfo(){
        // Arguments go in the order user id, then JPush id. Success is delivered to the view's
        // modifyUserJPushInfo, which has the same name as this presenter method.
        modifyUserJPushInfo.modifyUserJPushInfo(mMvpView.getUserIdInfo(), mMvpView.getJPushId(), new IMyJPushInfoUpModel.OnModifyUserJPushInfo() {
            @Override
            public void onModifyUserJPushInfoSuccess(ResultBean bean) {
                mMvpView.modifyUserJPushInfo(bean);
            }

            @Override
            public void onModifyUserJPushInfoFailed(Exception e) {
                mMvpView.onFailure("修改JPush信息失败"+e.toString());
            }
        });
    }

}

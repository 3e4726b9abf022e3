/*
 * Presenter for the user's working state and for leaving the app. It switches a translator's
 * on-duty status, logs the user out, and clears the user's room, each through one UserExitImpl
 * call. Every request sends the view's user id. Results go to the view's success methods, and
 * errors go to onFailure with a Chinese prefix.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserExitModel;
import com.example.swp.suiyiliao.imodel.Impl.UserExitImpl;
import com.example.swp.suiyiliao.iviews.IUserExitView;

/**
 * 用户退出 P层
 */
public class UserExitPresenter extends BasePresenter<IUserExitView> {

    private UserExitImpl mWorkModel = new UserExitImpl();
    private Handler mHandler;
    private Context mContext;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public UserExitPresenter(Context mContext) {
        this.mContext = mContext;
        mHandler = new Handler();
    }

    /**
     * 翻译官上下班状态更改
     */
    public void work() {
        // Sends the user id and the view's current getIsOnLine value. Success is delivered to
        // serviceStatusSuccess, not to a method named after work.
        mWorkModel.work(mMvpView.getUserId_2(), mMvpView.getIsOnLine(), new IUserExitModel.OnWork() {
            @Override
            public void onWorkSuccess(final ResultBean result) {
                mMvpView.serviceStatusSuccess(result);
            }

            @Override
            public void onWorkFailed(Exception e) {
                mMvpView.onFailure("翻译官上下班状态切换失败" + e.toString());
            }
        });
    }

    /**
     * 退出登录
     */
    public void exitLogin() {
        // Only the user id is sent. The view decides what to do with the returned ResultBean.
        mWorkModel.exitLogin(mMvpView.getUserId_2(), new IUserExitModel.OnExitLogin() {
            @Override
            public void onExitLoginSuccess(final ResultBean result) {
                mMvpView.exitLoginSuccess(result);
            }

            @Override
            public void onExitLoginFailed(Exception e) {
                mMvpView.onFailure("用户退出失败" + e.toString());
            }
        });

    }

    /**
     * 清除房间
     */
    public void cleanRoom(){
        // The model takes an OnExitRoom callback for this call, and success is routed to
        // cleanRoomSuccess.
        mWorkModel.cleanRoom(mMvpView.getUserId_2(), new IUserExitModel.OnExitRoom() {
            @Override
            public void onExitRoomSuccess(final ResultBean result) {
                mMvpView.cleanRoomSuccess(result);
            }

            @Override
            public void onExitRoomFailed(Exception e) {
                mMvpView.onFailure("清除房间失败" + e.toString());
            }
        });
    }
}

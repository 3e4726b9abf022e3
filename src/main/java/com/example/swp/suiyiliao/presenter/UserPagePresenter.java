/*
 * Presenter for a user's home page and mood posts. It loads the page, publishes a mood, and
 * deletes a mood, each through UserPageImpl. Every request sends the view's getOtherId value plus
 * request-specific fields. Results go to the view's success methods, and errors go to onFailure
 * with a Chinese prefix.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.HomePageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserPageModel;
import com.example.swp.suiyiliao.imodel.Impl.UserPageImpl;
import com.example.swp.suiyiliao.iviews.IUserPageView;

/**
 * 查询用户个人主页(查看好友主页)
 */
public class UserPagePresenter extends BasePresenter<IUserPageView> {

    private UserPageImpl userPageImpl = new UserPageImpl();
    private Handler mHandler;
    private Context mContext;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public UserPagePresenter(Context mContext) {
        this.mContext = mContext;
        mHandler = new Handler();
    }

    /**
     * 查询用户个人主页
     */
    public void userHomePage() {
        // Sends getOtherId with the view's getIndex and getNumber paging values, all read at call
        // time. The callback methods are spelled onOnUserPageSuccess and onOnUserPageFailed.
        userPageImpl.userPage(mMvpView.getOtherId(), mMvpView.getIndex(), mMvpView.getNumber(), new IUserPageModel.OnUserPage() {
            @Override
            public void onOnUserPageSuccess(final HomePageBean result) {
                mMvpView.userPageSuccess(result);
            }

            @Override
            public void onOnUserPageFailed(Exception e) {
                mMvpView.onFailure("查询用户个人主页失败" + e.toString());
            }
        });
    }

    /**
     * 发表心情
     */
    public void writeMood() {
        // Sends getOtherId together with the view's content text, and returns a ResultBean to
        // writeMoodSuccess.
        userPageImpl.writeMood(mMvpView.getOtherId(), mMvpView.getContent(), new IUserPageModel.OnWriteMood() {
            @Override
            public void onWriteMoodSuccess(final ResultBean result) {
                mMvpView.writeMoodSuccess(result);
            }

            @Override
            public void onWriteMoodFailed(Exception e) {
                mMvpView.onFailure("发表心情失败" + e.toString());
            }
        });

    }

    /**
     * 删除心情
     */
    public void deleteMood() {
        // Sends getOtherId with the mood id from the view, so the view must expose the id of the
        // mood being removed.
        userPageImpl.deleteMood(mMvpView.getOtherId(), mMvpView.getMoodId(), new IUserPageModel.OnDeleteMood() {
            @Override
            public void onDeleteMoodSuccess(final ResultBean result) {
                mMvpView.deleteMoodSuccess(result);
            }

            @Override
            public void onDeleteMoodFailed(Exception e) {
                mMvpView.onFailure("删除心情失败" + e.toString());
            }
        });
    }
}

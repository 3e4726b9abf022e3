/*
 * Presenter for the statistics screen. It fetches a user count and a list of translation booking
 * records through UserCountModelImpl. Each result goes to the matching view method, and each error
 * goes to onFailure as a prefixed message. The two requests are independent of each other.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserCountModel;
import com.example.swp.suiyiliao.imodel.Impl.UserCountModelImpl;
import com.example.swp.suiyiliao.iviews.IUserCountView;

/**
 * 查看用户数量 更新界面
 */
public class UserCountPresenter extends BasePresenter<IUserCountView> {

    private UserCountModelImpl mUserCountModel = new UserCountModelImpl();
    private Context mContext;
    private Handler mHandler;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public UserCountPresenter(Context mContext) {
        this.mContext = mContext;
        mHandler = new Handler();
    }

    /**
     * 查看用户数量
     */
    public void userCount() {
        // This request takes no view input, so it is the only one here that can be called before
        // any view getter is ready.
        mUserCountModel.userCount(new IUserCountModel.OnUserCount() {
            @Override
            public void onUserCountSuccess(final UserCountBean result) {
                mMvpView.userCountSuccess(result);
            }

            @Override
            public void onUserCountFailed(Exception e) {
                mMvpView.onFailure("查看统计用户数量失败" + e.toString());
            }
        });
    }

    /**
     * 查看约翻译记录
     */
    public void transRecord() {
        // Both paging values are read from the view at call time and forwarded unchanged, so the
        // view must update them before asking for another batch.
        mUserCountModel.transRecord(mMvpView.getBeginIndex(), mMvpView.getNumber(), new IUserCountModel.OnTransRecord() {
            @Override
            public void onTransRecordSuccess(final TransRecordBean result) {
                mMvpView.transRecordSuccess(result);
            }

            @Override
            public void onTransRecordFailed(Exception e) {
                mMvpView.onFailure("查看约翻译记录数量失败" + e.toString());
            }
        });
    }
}

/*
 * Loads or searches platform users for a view. allUser sends the view's index and number, and
 * searchUser sends getContent. Each forwards the model's bean to a success method, or passes a
 * Chinese-prefixed error text to onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IPlatformUserModel;
import com.example.swp.suiyiliao.imodel.Impl.PlatformUserModelImpl;
import com.example.swp.suiyiliao.iviews.IPlatformUserView;

public class PlatformUserPresenter extends BasePresenter<IPlatformUserView> {

    private Context mContext;
    private PlatformUserModelImpl mPlatformUserModel;
    private Handler mHandler;

    public PlatformUserPresenter(Context context) {
        mPlatformUserModel = new PlatformUserModelImpl();
        mContext = context;
        mHandler = new Handler();
    }

    /**
     * 查看平台用户
     */
    public void allUser(){
        // No user id is sent; only the view's index and number reach the model.
        mPlatformUserModel.allUser(mMvpView.getIndex(), mMvpView.getNumber(), new IPlatformUserModel.OnAllUser() {
            @Override
            public void onAllUserSuccess(final AllUserBean allUserBean) {
                mMvpView.allUserSuccess(allUserBean);
            }

            @Override
            public void onAllUserFailed(final Exception e) {
                mMvpView.onFailure("查看平台用户失败"+e.toString());
            }
        });
    }

    /**
     * 搜索平台用户
     */
    public void searchUser(){
        // The search text is read from getContent at call time. An empty value goes to the model
        // as is, because nothing here checks it.
        mPlatformUserModel.searchUser(mMvpView.getContent(), new IPlatformUserModel.OnSearchUser() {
            @Override
            public void onSearchUserSuccess(final SearchUserBean searchUserBean) {
                mMvpView.searchUserSuccess(searchUserBean);
            }

            @Override
            public void onSearchUserFailed(final Exception e) {
                // The text combines the prefix with e.toString(), which is the exception's class
                // name followed by its message.
                mMvpView.onFailure("搜索平台用户失败"+e.toString());
            }
        });
    }
}

/*
 * Sends a nickname and face update from an IUpdateNicknameView to UpdateNicknameModelImpl.
 * updateNickname reads the user id, nickname and face from mMvpView. The anonymous listener passes
 * the ResultBean to updateNicknameSuccess, or a prefixed message to onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUpdateNicknameModel;
import com.example.swp.suiyiliao.imodel.Impl.UpdateNicknameModelImpl;
import com.example.swp.suiyiliao.iviews.IUpdateNicknameView;

public class UpdateNicknamePresenter extends BasePresenter<IUpdateNicknameView> {

    private Context mContext;
    private Handler mHandler;

    private UpdateNicknameModelImpl mUpdateNicknameModel = new UpdateNicknameModelImpl();

    /**
     * The no-argument Handler binds to the calling thread's Looper and throws without one, so
     * construct this on a Looper thread such as the main thread.
     */
    public UpdateNicknamePresenter(Context context) {
        mContext = context;
        mHandler = new Handler();
    }

    public void updateNickname() {
        mUpdateNicknameModel.updateNickname(mMvpView.getUserId_2(), mMvpView.getNickname(),
                mMvpView.getFace(), new IUpdateNicknameModel.OnUpdateNickname() {
            @Override
            public void onUpdateNicknameSuccess(final ResultBean result) {
                mMvpView.updateNicknameSuccess(result);
            }

            @Override
            public void onUpdateNicknameFailed(final Exception e) {
                mMvpView.onFailure("更新用户头像和昵称失败" + e.toString());
            }
        });
    }
}

/*
 * Connects the fan and follow screen to FanFollowModelImpl. Each public method reads its request
 * arguments from the attached view's getters at the moment it is called. It passes them to the
 * model along with an anonymous callback. The callback sends the result bean to the matching view
 * method, or a fixed message followed by the exception text to onFailure. Nothing is stored
 * between calls, so the view's getters must already return the right ids and index/number values
 * before a method is invoked. Only fanFollowCount checks the view for null inside its callbacks.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IFanFollowModel;
import com.example.swp.suiyiliao.imodel.Impl.FanFollowModelImpl;
import com.example.swp.suiyiliao.iviews.IFanFollowView;

public class FanFollowPresenter extends BasePresenter<IFanFollowView> {
    private Context mContext;
    private Handler mHandler;

    /**
     * One model instance is created in the constructor and reused for every request this presenter
     * starts.
     */
    private FanFollowModelImpl mFanFollowModel;

    public FanFollowPresenter(Context mContext) {
        mFanFollowModel=new FanFollowModelImpl();
        this.mContext = mContext;
        mHandler=new Handler();
    }

    /**
     * This is the paged variant: user id, index and number are read from the view and passed in
     * that order, and the result comes back through OnFollowList.
     */
    public void followList(){
        mFanFollowModel.followList(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IFanFollowModel.OnFollowList() {
            @Override
            public void onFollowListSuccess(FollowListBean bean) {
                mMvpView.followListSuccess(bean);
            }

            @Override
            public void onFollowListFailed(Exception e) {
                // The failure text is a fixed prefix followed by e.toString(), so the view gets
                // the exception class and message in one string.
                mMvpView.onFailure("查看我的关注列表失败"+e.toString());
            }
        });
    }

    /**
     * Same request as followList but without index and number; the result goes to its own success
     * method as a FollowListNoPageBean.
     */
    public void followListNoPage(){
        mFanFollowModel.followListNoPage(mMvpView.getUserId_2(), new IFanFollowModel.OnFollowListNoPage() {
            @Override
            public void onFollowListNoPageSuccess(FollowListNoPageBean bean) {
                mMvpView.followListNoPageSuccess(bean);
            }

            @Override
            public void onFollowListNoPageFailed(Exception e) {
                mMvpView.onFailure("查看我的关注列表失败"+e.toString());
            }
        });
    }

    /**
     * Fans counterpart of followList, with the same argument order: user id, index, number.
     */
    public void fanList(){
        mFanFollowModel.fanList(mMvpView.getUserId_2(), mMvpView.getIndex(), mMvpView.getNumber(), new IFanFollowModel.OnFanList() {
            @Override
            public void onFanListSuccess(FanListBean bean) {
                mMvpView.fanListSuccess(bean);
            }

            @Override
            public void onFanListFailed(Exception e) {
                mMvpView.onFailure("查看我的粉丝列表失败"+e.toString());
            }
        });
    }

    public void fanListNoPage(){
        mFanFollowModel.fanListNoPage(mMvpView.getUserId_2(), new IFanFollowModel.OnFanListNoPage() {
            @Override
            public void onFanListNoPageSuccess(FanListNoPageBean bean) {
                mMvpView.fanListNoPageSuccess(bean);
            }

            @Override
            public void onFanListNoPageFailed(Exception e) {
                mMvpView.onFailure("查看我的粉丝列表失败"+e.toString());
            }
        });
    }

    /**
     * mMvpView is read without a check when the request starts, but both callbacks check it again.
     * A result that arrives after the field has become null is therefore dropped instead of
     * forwarded.
     */
    public void fanFollowCount(){
        mFanFollowModel.fanFollowCount(mMvpView.getUserId_2(), new IFanFollowModel.OnFanFollowCount() {
            @Override
            public void onFanFollowCountSuccess(FanFollowCountBean bean) {
                if (mMvpView != null) {
                    mMvpView.fanFollowCountSuccess(bean);
                }
            }

            @Override
            public void onFanFollowCountFailed(Exception e) {
                if (mMvpView != null) {
                    mMvpView.onFailure("查看关注和粉丝数量失败"+e.toString());
                }
            }
        });
    }

    /**
     * addFollow and cancelFollow send the same two values in the same order, the view's user id
     * first and the other id second.
     */
    public void addFollow(){
        mFanFollowModel.addFollow(mMvpView.getUserId_2(), mMvpView.getOtherId(), new IFanFollowModel.OnAddFollow() {
            @Override
            public void onAddFollowSuccess(ResultBean bean) {
                mMvpView.addFollowSuccess(bean);
            }

            @Override
            public void onAddFollowFailed(Exception e) {
                mMvpView.onFailure("关注失败"+e.toString());
            }
        });
    }

    public void cancelFollow(){
        mFanFollowModel.cancelFollow(mMvpView.getUserId_2(), mMvpView.getOtherId(), new IFanFollowModel.OnCancelFollow() {
            @Override
            public void onCancelFollowSuccess(ResultBean bean) {
                mMvpView.cancelFollowSuccess(bean);
            }

            @Override
            public void onCancelFollowFailed(Exception e) {
                mMvpView.onFailure("取消关注失败"+e.toString());
            }
        });
    }

    /**
     * Unlike the other requests here, this one also sends the view's room id, placed before the
     * two user ids.
     */
    public void isAttention(){
        mFanFollowModel.isAttention(mMvpView.getRoomId(), mMvpView.getUserId_2(), mMvpView.getOtherId(), new IFanFollowModel.OnIsAttention() {
            @Override
            public void onisAttentionSuccess(AttentionBean bean) {
                mMvpView.isAttentionSuccess(bean);
            }

            @Override
            public void onisAttentionFailed(Exception e) {
                mMvpView.onFailure("查询关注失败"+e.toString());
            }
        });
    }

}

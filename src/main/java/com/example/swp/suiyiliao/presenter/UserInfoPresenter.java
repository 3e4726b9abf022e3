/*
 * Presenter for reading and editing a user's profile. It loads the profile, saves an edited
 * profile, and uploads a certificate image, each through UserInfoModelImpl. All three requests
 * read their inputs from the attached view at call time. Results go back to the view, and errors
 * go to onFailure with a Chinese prefix plus e.toString().
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.imodel.Impl.UserInfoModelImpl;
import com.example.swp.suiyiliao.iviews.IUserInfoView;

/**
 * user_id info(个人信息) 更改用户信息
 */
public class UserInfoPresenter extends BasePresenter<IUserInfoView> {

    private UserInfoModelImpl mUserInfoModel = new UserInfoModelImpl();
    private Context mContext;
    private Handler mHandler;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public UserInfoPresenter(Context mContext) {
        this.mContext = mContext;
        mHandler = new Handler();
    }

    /**
     * 获取个人信息
     */
    public void userInfo() {
        // The user id is read first, so mMvpView must be set before this call.
        mUserInfoModel.userInfo(mMvpView.getUserId_2(), new IUserInfoModel.OnUserInfo() {
            @Override
            public void onUserInfoSuccess(final UserDataBean result) {
                mMvpView.userInfoSuccess(result);
            }

            @Override
            public void onUserInfoFailed(Exception e) {
                mMvpView.onFailure("获取个人信息失败" + e.toString());
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void modifyUserInfo() {
        // Twenty view getters are passed by position, from the user id through getCompNameEn.
        // Every call sends all twenty values, not only the fields the user changed. Any reordering
        // must match the model's parameter order exactly.
        mUserInfoModel.modifyUserInfo(mMvpView.getUserId_2(), mMvpView.getUserType(), mMvpView.getUserDescription(), mMvpView.getNickName(),
                mMvpView.getSex(), mMvpView.getCountry(), mMvpView.getEmail(), mMvpView.getMotherTongue(), mMvpView.getAddress(), mMvpView.getHeader(),
                mMvpView.getLabel(), mMvpView.getCertificateUrl(), mMvpView.getRealName(), mMvpView.getCardType(),
                mMvpView.getCardNumber(), mMvpView.getPhone(), mMvpView.getRemark(), mMvpView.getCompName(), mMvpView.getGlobalRoaming(),mMvpView.getCompNameEn(),
                new IUserInfoModel.OnModifyUserInfo() {
                    @Override
                    public void onModifyUserInfoSuccess(final ResultBean result) {
                        // The view's success method has the same name as the presenter method,
                        // modifyUserInfo, but receives the ResultBean.
                        mMvpView.modifyUserInfo(result);
                    }

                    @Override
                    public void onModifyUserInfoFailed(Exception e) {
                        mMvpView.onFailure("修改用户信息失败" + e.toString());
                    }
                });
    }

    /**
     * 证书上传
     */
    public void updateCertificate() {
        // Sends the user id and the view's image file. The returned CertificateBean, not a plain
        // ResultBean, goes to updateCertificateSuccess.
        mUserInfoModel.updateCertificate(mMvpView.getUserId_2(), mMvpView.getImageFile(), new IUserInfoModel.OnUpdateCertificate() {
            @Override
            public void onUpdateCertificateSuccess(final CertificateBean result) {
                mMvpView.updateCertificateSuccess(result);
            }

            @Override
            public void onUpdateCertificateFailed(Exception e) {
                mMvpView.onFailure("证书上传失败" + e.toString());
            }
        });
    }
}

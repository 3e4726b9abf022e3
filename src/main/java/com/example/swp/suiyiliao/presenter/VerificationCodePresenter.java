/*
 * Presenter for the phone-verification screen: each public method reads the phone and related
 * inputs from the attached view, hands them to the model with a fresh callback, and sends the
 * model's answer back to the view. Success results go to a view method specific to each request,
 * while every failure goes to onFailure as a Chinese prefix followed by the exception's text. Each
 * method reads mMvpView, inherited from BasePresenter, so a view must be attached before any of
 * them is called.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IVerificationCodeModel;
import com.example.swp.suiyiliao.imodel.Impl.VerificationCodeModelImpl;
import com.example.swp.suiyiliao.iviews.IVerificationCodeView;

/**
 * @description:  验证码presenter
 */

public class VerificationCodePresenter extends BasePresenter<IVerificationCodeView> {

    /**
     * One model instance serves all four requests of this presenter, and each request passes its
     * own anonymous callback.
     */
    private VerificationCodeModelImpl verificationCodeModel = new VerificationCodeModelImpl();
    private Context context;
    private Handler handler;

    public VerificationCodePresenter(Context context) {
        this.context = context;
        handler = new Handler();
    }

    /**
     * 发送国际验证码
     */
    public void obtainGlobalCode() {

        // Sends the roaming (country) prefix together with the phone number, both read from the
        // view at call time.
        verificationCodeModel.obtainGlobalCode(mMvpView.getGlobalRoaming(), mMvpView.getPhone(), new IVerificationCodeModel.OnObtainGlobalCode() {
            @Override
            public void onObtainGlobalCodeSuccess(GlobalCodeBean result) {
                mMvpView.obtainGlobalCodeSuccess(result);
            }

            @Override
            public void onObtainGlobalCodeFailed(Exception mException) {
                // Appending mException.toString() gives the view the exception's class name and
                // message after the prefix.
                mMvpView.onFailure("发送国际验证码失败" + mException.toString());
            }
        });
    }

    /**
     * 发送验证码
     */
    public void obtainVerificationCode() {

        // The ordinary code request sends the phone number together with the view's temporary
        // code.
        verificationCodeModel.obtainVerificationCode(mMvpView.getPhone(), mMvpView.getTempCode(), new IVerificationCodeModel.OnObtainVerificationCode() {
            @Override
            public void onObtainVerificationCodeSuccess(VerificationCodeBean result) {
                mMvpView.obtainVerificationCodeSuccess(result);
            }

            @Override
            public void onObtainVerificationCodeFailed(Exception mException) {
                mMvpView.onFailure("发送验证码失败" + mException.toString());
            }
        });
    }

    /**
     * 验证验证码
     */
    public void checkVerificationCode() {
        // Verification sends the phone and the code the user entered, and the reply is parsed into
        // the same VerificationCodeBean type as the send request.
        verificationCodeModel.checkVerificationCode(mMvpView.getPhone(), mMvpView.getCode(), new IVerificationCodeModel.OnCheckVerificationCode() {
            @Override
            public void onCheckVerificationCodeSuccess(VerificationCodeBean result) {
                mMvpView.checkVerificationCodeSuccess(result);
            }

            @Override
            public void onCheckVerificationCodeFailed(Exception mException) {
                mMvpView.onFailure("验证验证码失败" + mException.toString());
            }
        });

    }

    /**
     * 验证手机号是否已经注册
     */
    public void checkPhone() {
        // Only the phone number is needed to ask whether it is already registered.
        verificationCodeModel.checkPhone(mMvpView.getPhone(), new IVerificationCodeModel.OnCheckPhone() {
            @Override
            public void onCheckPhoneSuccess(CheckPhoneBean result) {
                mMvpView.checkPhoneSuccess(result);
            }

            @Override
            public void onCheckPhoneFailed(Exception mException) {
                mMvpView.onFailure("验证手机号是否已经注册失败" + mException.toString());
            }
        });
    }
}

/*
 * Presenter for payment password and identity checks. It validates a password, sets a password,
 * checks an ID number, and updates the phone number, each through ValidatePwdIml. All four
 * requests send the view's user id and return a ResultBean. Results go to view success methods,
 * and errors go to onFailure with a Chinese prefix plus e.toString().
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IValidatePwdModel;
import com.example.swp.suiyiliao.imodel.Impl.ValidatePwdIml;
import com.example.swp.suiyiliao.iviews.IValidatePwdView;

/**
 * 验证支付密码
 */
public class ValidatePwdPresenter extends BasePresenter<IValidatePwdView> {

    private ValidatePwdIml validatePwdIml = new ValidatePwdIml();
    private Handler mHandler;
    private Context context;

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this constructor must run
     * on such a thread.
     */
    public ValidatePwdPresenter(Context context) {
        this.context = context;
        mHandler = new Handler();
    }

    /**
     * 验证密码正确性
     */
    public void validatePwd() {
        // Sends the user id and the view's getPayPasswd value. Success goes to
        // validatePwdViewSuccess.
        validatePwdIml.validatePwd(mMvpView.getUserId_2(), mMvpView.getPayPasswd(), new IValidatePwdModel.OnValidatePwd() {

            @Override
            public void onValidatePwdSuccess(final ResultBean result) {
                mMvpView.validatePwdViewSuccess(result);
            }

            @Override
            public void onValidatePwdFailed(Exception e) {
                mMvpView.onFailure("验证支付密码失败" + e.toString());
            }
        });
    }

    /**
     * 设置支付密码
     */
    public void setPwd() {
        // Reads the same getPayPasswd getter as validatePwd, so the view must return the new
        // password here rather than the one being checked.
        validatePwdIml.setPwd(mMvpView.getUserId_2(), mMvpView.getPayPasswd(), new IValidatePwdModel.OnSetPwd() {

            @Override
            public void onSetPwdSuccess(final ResultBean result) {
                mMvpView.setPwdViewSuccess(result);
            }

            @Override
            public void onSetPwdFailed(Exception e) {
                mMvpView.onFailure("设置支付密码失败" + e.toString());
            }
        });
    }

    /**
     * 验证实名认证时身份证号
     */
    public void validateIDCard() {
        // The ID number comes from getCertificateNumber. Success goes to setValidateIDCardSuccess.
        validatePwdIml.validateIDCard(mMvpView.getUserId_2(), mMvpView.getCertificateNumber(), new IValidatePwdModel.OnvalidateIDCard() {
            @Override
            public void onvalidateIDCardSuccess(final ResultBean result) {
                mMvpView.setValidateIDCardSuccess(result);
            }

            @Override
            public void onvalidateIDCardFailed(Exception e) {
                mMvpView.onFailure("验证身份证号失败" + e.toString());
            }
        });
    }

    /**
     * 更新手机号
     */
    public void upDataPhone() {
        // Sends the user id, the new account value, and the view's getGlobalRoaming value
        // together. All three are read when the method is called.
        validatePwdIml.upDataPhone(mMvpView.getUserId_2(), mMvpView.getAccount(), mMvpView.getGlobalRoaming(), new IValidatePwdModel.OnUpDataPhone() {
            @Override
            public void onUpDataPhoneSuccess(final ResultBean result) {
                mMvpView.upDataPhoneSuccess(result);
            }

            @Override
            public void onUpDataPhoneFailed(Exception e) {
                mMvpView.onFailure("更新手机号失败" + e.toString());
            }
        });
    }
}

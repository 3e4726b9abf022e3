/*
 * Declares a view contract with four String getters and four callbacks: two take a
 * VerificationCodeBean, one a GlobalCodeBean and one a CheckPhoneBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IVerificationCodeView extends MvpView {

    String getPhone();

    String getTempCode();

    String getCode();

    void obtainVerificationCodeSuccess(VerificationCodeBean verificationCode);

    /**
     * Uses the same bean type as the obtain callback, so implementations tell the two results
     * apart by which method is called.
     */
    void checkVerificationCodeSuccess(VerificationCodeBean checkVerificationCode);

    String getGlobalRoaming();

    void obtainGlobalCodeSuccess(GlobalCodeBean globalCodeBean);

    void checkPhoneSuccess(CheckPhoneBean checkPhoneBean);

}

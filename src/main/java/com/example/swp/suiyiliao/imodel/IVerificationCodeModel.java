package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CheckPhoneBean;
import com.example.swp.suiyiliao.bean.GlobalCodeBean;
import com.example.swp.suiyiliao.bean.VerificationCodeBean;

/**
 * Declares phone verification calls: requesting a code for a country and phone, checking a code,
 * checking a phone number, and requesting a global code for a user's mobile. Each answers with its
 * own bean on success and an Exception on failure.
 */
public interface IVerificationCodeModel {
    //验证并且注册
    void checkVerificationCode(String phone,String code,OnCheckVerificationCode onCheckVerificationCode);
    interface OnCheckVerificationCode{
        void onCheckVerificationCodeSuccess(VerificationCodeBean verificationCodeBean);
        void onCheckVerificationCodeFailed(Exception e);
    }
    
    //获取验证码
    void obtainVerificationCode(String country,String phone,OnObtainVerificationCode onObtainVerificationCode);
    interface OnObtainVerificationCode{
        void onObtainVerificationCodeSuccess(VerificationCodeBean verificationCodeBean);
        void onObtainVerificationCodeFailed(Exception e);
    }
    //检查手机号
    void checkPhone(String phone,OnCheckPhone onCheckPhone);
    interface OnCheckPhone{
        void onCheckPhoneSuccess(CheckPhoneBean checkPhoneBean);
        void onCheckPhoneFailed(Exception e);
    }

    /**
     * Unlike the other calls here, this one takes a user id, and it names the number mobile rather
     * than phone.
     */
    void obtainGlobalCode(String userId,String mobile,OnObtainGlobalCode onObtainGlobalCode);
    interface OnObtainGlobalCode{
        void onObtainGlobalCodeSuccess(GlobalCodeBean globalCodeBean);
        void onObtainGlobalCodeFailed(Exception e);
    }
    
}

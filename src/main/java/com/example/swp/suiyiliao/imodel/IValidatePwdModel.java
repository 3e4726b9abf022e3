package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Declares account-security calls: changing the phone with a code, setting a password, validating
 * an ID card and validating a password. Every one answers with a ResultBean on success or an
 * Exception on failure.
 */
public interface IValidatePwdModel {
    /**
     * The new phone and its code go together in one call, so both must be known before it is made.
     */
    void upDataPhone(String userId, String phone, String code, OnUpDataPhone onUpDataPhone);
    interface OnUpDataPhone{
        void onUpDataPhoneSuccess(ResultBean resultBean);
        void onUpDataPhoneFailed(Exception e);
    }
    
    
    
    void setPwd(String userId,String pwd,OnSetPwd onSetPwd);
    interface OnSetPwd{
        void onSetPwdSuccess(ResultBean resultBean);
        void onSetPwdFailed(Exception e);
    }

    
    void validateIDCard(String userId, String idCard,OnvalidateIDCard onvalidateIDCard);
    interface OnvalidateIDCard{
        void onvalidateIDCardSuccess(ResultBean resultBean);
        void onvalidateIDCardFailed(Exception e);
    }
    
    void validatePwd(String userId,String pwd,OnValidatePwd onValidatePwd);
    interface OnValidatePwd{
        void onValidatePwdSuccess(ResultBean resultBean);
        void onValidatePwdFailed(Exception e);
    }
}

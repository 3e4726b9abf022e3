/*
 * Declares a view contract with five String getters and four callbacks, each taking a ResultBean.
 * The getters report account, password, roaming code, user id and certificate number values.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IValidatePwdView extends MvpView {
    String getAccount();

    void validatePwdViewSuccess(ResultBean validatePwd);

    void setPwdViewSuccess(ResultBean setPwd);

    void upDataPhoneSuccess(ResultBean setPwd);

    String getPayPasswd();

    String getGlobalRoaming();

    String getUserId_2();

    void setValidateIDCardSuccess(ResultBean resultBean_setCertificate);

    String getCertificateNumber();
}

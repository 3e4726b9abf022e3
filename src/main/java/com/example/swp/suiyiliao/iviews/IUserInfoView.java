/*
 * Declares a view contract for profile data. Many String getters report the fields that an
 * implementing screen holds, alongside a list of strings and a StringBuilder label. Results come
 * back through three callbacks: one takes a UserDataBean, one a CertificateBean and one a
 * ResultBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

public interface IUserInfoView extends MvpView {

    String getCardNumber();

    String getUserId_2();

    void userInfoSuccess(UserDataBean userData);

    List<String> getImageFile();

    String getRealName();

    String getGlobalRoaming();

    String getCardType();

    String getCertificateUrl();

    /**
     * Returns a StringBuilder rather than a String, so the caller gets a mutable buffer.
     */
    StringBuilder getLabel();

    String getCountry();

    String getNickName();

    String getHeader();

    String getPhone();

    String getSex();

    void updateCertificateSuccess(CertificateBean updateCertificate);

    void modifyUserInfo(ResultBean modifyUserInfo);

    String getEmail();

    String getAddress();

    String getMotherTongue();

    String getRemark();

    String getUserType();

    String getCompName();

    String getCompNameEn();

    String getUserDescription();
}

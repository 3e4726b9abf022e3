package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;

import java.util.List;

/**
 * Declares calls to read a user's data, upload certificate pictures and modify the profile. Each
 * reports a bean on success and an Exception on failure.
 */
public interface IUserInfoModel {
    void userInfo(String userId,OnUserInfo onUserInfo);
    interface OnUserInfo{
        void onUserInfoSuccess(UserDataBean userDataBean);
        void onUserInfoFailed(Exception e);
    }

    /**
     * Takes all the certificate pictures as one list, answered by a single CertificateBean.
     */
    void updateCertificate(String userId, List<String> certificatePics, OnUpdateCertificate onUpdateCertificate);
    interface OnUpdateCertificate{
        void onUpdateCertificateSuccess(CertificateBean certificateBean);
        void onUpdateCertificateFailed(Exception e);
    }

    /**
     * Takes every profile field at once, so a caller changing one field must still supply a value
     * for each of the others. hobbies is a StringBuilder, while all the other fields are Strings.
     */
    void modifyUserInfo(String userId,String isVerify, String accid, String name, String nickname,
                        String country, String gender, String birth, String province, String city,
                        StringBuilder hobbies, String headImage, String job,
                        String school, String major,
                        String height, String weight, String company, String department,
                        String profile,OnModifyUserInfo onModifyUserInfo);
    interface OnModifyUserInfo{
        void onModifyUserInfoSuccess(ResultBean resultBean);
        void onModifyUserInfoFailed(Exception e);
    }
}

package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.TransRecordBean;
import com.example.swp.suiyiliao.bean.UserCountBean;

/**
 * Declares a user count request with no parameters and a transaction record query by user and
 * type. Each answers through a listener with a bean on success and an Exception on failure.
 */
public interface IUserCountModel {
    void userCount(OnUserCount onUserCount);
    interface OnUserCount{
        void onUserCountSuccess(UserCountBean userCountBean);
        void onUserCountFailed(Exception e);
    }

    void transRecord(String userId,String type,OnTransRecord onTransRecord);
    interface OnTransRecord{
        void onTransRecordSuccess(TransRecordBean transRecordBean);
        void onTransRecordFailed(Exception e);
    }


}

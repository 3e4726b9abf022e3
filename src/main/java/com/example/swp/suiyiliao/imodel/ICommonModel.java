/*
 * Declares one lookup keyed by a user id, whose result comes back as a CommonBean or an Exception
 * through OnCommon.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CommonBean;

public interface ICommonModel {

    interface OnCommon {
        void onCommonSuccess(CommonBean commonBean);

        void onCommonFailed(Exception e);
    }

    //常用语
    void common(String userId, OnCommon onCommon);
}

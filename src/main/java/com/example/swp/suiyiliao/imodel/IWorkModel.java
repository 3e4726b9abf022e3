package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.PageInfoDisplayBean;
import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Declares calls for setting a user's working flag, reporting service status with a voice-sent
 * flag, and fetching page display info. Each answers with a bean on success or an Exception on
 * failure.
 */
public interface IWorkModel {
    /**
     * Identifies the user by userId, while IUserExitModel.work uses a token. The working flag is
     * passed as a String.
     */
    void work(String userId,String isWorking,OnWork onWork);
    interface OnWork{
        void onWorkSuccess(ResultBean resultBean);
        void onWorkFailed(Exception e);
    }

    void serviceStatus(String userId,String hasSendVoice,OnServiceStatus onServiceStatus);
    interface OnServiceStatus{
        void onServiceStatusSuccess(ResultBean resultBean);
        void onServiceStatusFailed(Exception e);
    }

    void pageInfoDisplay(String userId,OnPageInfoDisplay onPageInfoDisplay);
    interface OnPageInfoDisplay{
        void onPageInfoDisplaySuccess(PageInfoDisplayBean pageInfoDisplayBean);
        void onPageInfoDisplayFailed(Exception e);
    }

}

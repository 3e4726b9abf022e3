package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Declares token-based calls for logging out, setting the work flag and cleaning a room. Each
 * answers with a ResultBean on success or an Exception on failure.
 */
public interface IUserExitModel {
    void exitLogin(String token,OnExitLogin onExitLogin);
    interface OnExitLogin{
        void onExitLoginSuccess(ResultBean resultBean);
        void onExitLoginFailed(Exception e);
    }

    /**
     * This OnWork is a different type from IWorkModel.OnWork, so code that uses both must qualify
     * the name.
     */
    void work(String isWork,String token,OnWork onWork);
    interface OnWork{
        void onWorkSuccess(ResultBean resultBean);
        void onWorkFailed(Exception e);
    }

    void cleanRoom(String token,OnExitRoom onExitRoom);
    interface OnExitRoom{
        void onExitRoomSuccess(ResultBean resultBean);
        void onExitRoomFailed(Exception e);
    }
}

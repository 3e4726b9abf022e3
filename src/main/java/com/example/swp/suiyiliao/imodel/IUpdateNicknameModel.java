package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Declares one call that updates a user's nickname and country together, reporting a ResultBean on
 * success or an Exception on failure.
 */
public interface IUpdateNicknameModel {
    void updateNickname(String userId,String nickname,String country,OnUpdateNickname onUpdateNickname);
    interface OnUpdateNickname{
        void onUpdateNicknameSuccess(ResultBean resultBean);
        void onUpdateNicknameFailed(Exception e);
    }
}

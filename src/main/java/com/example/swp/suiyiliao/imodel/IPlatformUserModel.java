/*
 * Declares two user queries: searchUser by an entered name alone, and allUser by entered name plus
 * enterId, each answering through its own callback.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;

public interface IPlatformUserModel {
    /*查询User*/
    public interface OnSearchUser{
        void onSearchUserSuccess(SearchUserBean searchUserBean);
        void onSearchUserFailed(Exception e);
    }

    /*所有User*/
    public interface OnAllUser{
        void onAllUserSuccess(AllUserBean allUserBean);
        void onAllUserFailed(Exception e);
    }

    /*查询User*/
    void searchUser(String enterName,OnSearchUser onSearchUser);

    /*所有User*/
    void allUser(String enterName,String enterId,OnAllUser allUser);
}

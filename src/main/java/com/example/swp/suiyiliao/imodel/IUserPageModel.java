package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.HomePageBean;
import com.example.swp.suiyiliao.bean.ResultBean;

/**
 * Declares a paged home page query and calls to write and delete a mood post. The mood calls
 * identify the user by accid, while the page query uses userId.
 */
public interface IUserPageModel {
    /**
     * Page number and page size are both passed as Strings.
     */
    void userPage(String userId,String pageNum,String pageSize,OnUserPage onUserPage);
    interface OnUserPage{
        void onOnUserPageSuccess(HomePageBean homePageBean);
        void onOnUserPageFailed(Exception e);
    }


    void writeMood(String accid,String content,OnWriteMood onWriteMood);
    interface OnWriteMood{
        void onWriteMoodSuccess(ResultBean resultBean);
        void onWriteMoodFailed(Exception e);
    }

    void deleteMood(String accid,String dynamicId,OnDeleteMood onDeleteMood);
    interface OnDeleteMood{
        void onDeleteMoodSuccess(ResultBean resultBean);
        void onDeleteMoodFailed(Exception e);
    }
}

/*
 * Declares one recommendation query by user id, answered as a RecomBean or an Exception through
 * OnQueryRecom.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.RecomBean;

public interface IRecommend {

    public interface OnQueryRecom{
        void onQueryRecomSuccess(RecomBean recomBean);

        void onQueryRecomFailed(Exception e);
    }

    void queryRecommend(String userId,OnQueryRecom onQueryRecom);

}

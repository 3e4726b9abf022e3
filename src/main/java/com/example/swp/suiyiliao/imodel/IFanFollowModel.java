/*
 * Declares the follow-relationship operations: adding and cancelling a follow, counting fans and
 * follows, listing fans or follows with and without paging, and checking whether a follow exists.
 * Each operation has its own nested callback. Add and cancel both report a ResultBean, while the
 * other operations return a bean specific to their query. Every argument, including page values,
 * is passed as a String.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;

public interface IFanFollowModel {

    /*添加关注*/
    interface OnAddFollow{
        /**
         * addFollow and cancelFollow each take the acting userId first and the other id second,
         * named followeId and followId respectively.
         */
        void onAddFollowSuccess(ResultBean resultBean);
        void onAddFollowFailed(Exception e);
    }

    /*取消关注*/
    interface OnCancelFollow{
        void onCancelFollowSuccess(ResultBean resultBean);
        void onCancelFollowFailed(Exception e);
    }

    /*获取关注数*/
    interface OnFanFollowCount{
        void onFanFollowCountSuccess(FanFollowCountBean fanFollowCountBean);
        void onFanFollowCountFailed(Exception e);
    }

    /*获取粉丝列表*/
    interface OnFanList{
        /**
         * fanList and followList take page and pageNumber ahead of userId, so positional string
         * arguments must stay in that order.
         */
        void onFanListSuccess(FanListBean fanListBean);
        void onFanListFailed(Exception e);
    }

    /*获取关注列表*/
    interface OnFollowList{
        void onFollowListSuccess(FollowListBean followListBean);
        void onFollowListFailed(Exception e);
    }

    /*获取关注列表无分页*/
    interface OnFollowListNoPage{
        /**
         * followListNoPage and fanListNoPage take only userId and no paging arguments, and they
         * return beans separate from the paged versions.
         */
        void onFollowListNoPageSuccess(FollowListNoPageBean followListNoPageBean);
        void onFollowListNoPageFailed(Exception e);
    }

    /*获取粉丝列表无分页*/
    interface OnFanListNoPage{
        void onFanListNoPageSuccess(FanListNoPageBean fanListNoPageBean);
        void onFanListNoPageFailed(Exception e);
    }

    /*是否关注*/
    interface OnIsAttention{
        /**
         * The callback method names here start with a lower-case onis, and implementers must spell
         * them exactly as onisAttentionSuccess and onisAttentionFailed.
         */
        void onisAttentionSuccess(AttentionBean attentionBean);
        void onisAttentionFailed(Exception e);
    }

    void addFollow(String userId,String followeId,OnAddFollow onAddFollow);

    void cancelFollow(String userId,String followId,OnCancelFollow onCancelFollow);

    void fanFollowCount(String userId,OnFanFollowCount onFanFollowCount);

    void fanList(String page,String pageNumber,String userId,OnFanList onFanList);

    void followList(String page,String pageNumber,String userId,OnFollowList onFollowList);

    void followListNoPage(String userId,OnFollowListNoPage onFollowListNoPage);

    void fanListNoPage(String userId,OnFanListNoPage onFanListNoPage);

    /**
     * isAttention sends three ids in the order followId, loginUserId, foucsId, all as strings.
     */
    void isAttention(String followId,String loginUserId,String foucsId,OnIsAttention onIsAttention);
}

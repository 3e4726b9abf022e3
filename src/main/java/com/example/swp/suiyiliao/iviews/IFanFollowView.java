/*
 * Serves follow and fan features: the view supplies ids and paging values as Strings and receives
 * one callback per request kind. Following and unfollowing both return ResultBean, while the lists
 * come in paged and unpaged forms with separate bean types.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//关注和粉丝的接口
public interface IFanFollowView extends MvpView {
    String getRoomId();

    String getUserId_2();

    String getOtherId();

    /**
     * Index and page size are Strings, so nothing in the type rules out a non-numeric value.
     */
    String getIndex();

    String getNumber();

    //添加关注成功
    void addFollowSuccess(ResultBean resultBean);

    //取消关注成功
    void cancelFollowSuccess(ResultBean resultBean);

    //关注列表成功
    void followListSuccess(FollowListBean followListBean);

    //粉丝列表成功
    void fanListSuccess(FanListBean fanListBean);

    //粉丝和关注的数量成功
    void fanFollowCountSuccess(FanFollowCountBean fanFollowCountBean);

    //判断是否关注
    void isAttentionSuccess(AttentionBean attentionBean);

    //推荐关注
    void followListNoPageSuccess(FollowListNoPageBean followListNoPageBean);

    //推荐粉丝
    void fanListNoPageSuccess(FanListNoPageBean fanListNoPageBean);
}

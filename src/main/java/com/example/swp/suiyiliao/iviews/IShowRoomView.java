/*
 * Manages a live room: muting, member changes, room dissolution or deletion, notices, user lookup
 * by accid and owner checks. The view supplies room, user and flag values as Strings. Seven of the
 * eleven callbacks take ResultBean, so an implementer knows which action succeeded only by which
 * callback is called.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

//直播的接口
public interface IShowRoomView extends MvpView {
    String getRoomId();
    String getUserId_2();
    String getNickName();
    String getYxAccid();
    String getFlag();
    String getStatus();
    /**
     * The dissolution callback reports disbanding, leaving and deleting alike with one ResultBean.
     */
    String getDissolution();
    String getIsExist();
    String getAddReduce();
    String getHeader();

    //禁言状态成功
    void speakStatusSuccess(ResultBean resultBean);

    //关闭或者开启禁言成功
    void openOrStopTypingSuccess(ResultBean resultBean);

    //添加或者删除直播间成员成功
    void addReduceMemberSuccess(ResultBean resultBean);

    //多人直播间多人禁言成功
    void hangSpeakSuccess(ResultBean resultBean);

    //查询房间成员成功
    void queryRoomMemberSuccess(QueryRoomMemberBean queryRoomMemberBean);

    //解散群聊、退出群聊、删除群聊成功
    void dissolutionRoomSuccess(ResultBean resultBean);

    //取消禁言成功
    void cancelSpeakSuccess(ResultBean resultBean);

    //查询房间公告成功
    void queryNoticesSuccess(NoticesBean noticesBean);

    //删除房间成功
    void deleteRoomSuccess(ResultBean resultBean);

    //查询用户信息成功
    void queryUserInfoByAccidSuccess(UserInfoBean userInfoBean);

    //查询用户是否是直播间的管理员成功
    void isOwnerSuccess(IsOwnerBean isOwnerBean);
}

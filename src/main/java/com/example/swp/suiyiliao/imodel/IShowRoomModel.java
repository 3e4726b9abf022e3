package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;

/**
 * Declares room administration calls: adding or removing members, reading notices and member
 * lists, looking a user up by accid, muting and unmuting speech, controlling typing, checking
 * ownership, and deleting or dissolving a room. Each call reports through its own two-method
 * listener, with a bean on success and an Exception on failure. Most outcomes use the shared
 * ResultBean, while notices, members, user info and ownership have beans of their own.
 */
public interface IShowRoomModel {
    void addReduceMember(String addAccid,String nickname,String roomName,String type,String roomId,String msg,OnAddReduceMember onAddReduceMember);
    interface OnAddReduceMember{
        void onAddReduceMemberSuccess(ResultBean resultBean);
        void onAddReduceMemberFailed(Exception e);
    }

    void queryNotices(OnQueryNotices onqueryNotices);
    interface OnQueryNotices{
        void onqueryNoticesSuccess(NoticesBean noticesBean);
        void onqueryNoticesFailed(Exception e);
    }

    void queryRoomMember(String roomId,OnQueryRoomMember onQueryRoomMember);
    interface OnQueryRoomMember{
        void onQueryRoomMemberSuccess(QueryRoomMemberBean queryRoomMemberBean);
        void onQueryRoomMemberFailed(Exception e);
    }


    void byAccidQueryUser(String accid,OnByAccidQueryUser onbyAccidQueryUser);
    interface OnByAccidQueryUser{
        void onbyAccidQueryUserSuccess(UserInfoBean userInfoBean);
        void onbyAccidQueryUserFailed(Exception e);
    }

    void cancelSpeak(String roomId,String userId,String targetAccid,OnCancelSpeak onCancelSpeak);
    interface OnCancelSpeak{
        void onCancelSpeakSuccess(ResultBean resultBean);
        void onCancelSpeakFailed(Exception e);
    }

    /**
     * Takes only the room id, whereas dissolutionRoom below also needs a user id.
     */
    void deleteRoom(String roomId,OnDeleteRoom onDeleteRoom);
    interface OnDeleteRoom{
        void onDeleteRoomSuccess(ResultBean resultBean);
        void onDeleteRoomFailed(Exception e);
    }

    void dissolutionRoom(String roomId,String userId,OnDissolutionRoom onDissolutionRoom);
    interface OnDissolutionRoom{
        void onDissolutionRoomSuccess(ResultBean resultBean);
        void onDissolutionRoomFailed(Exception e);
    }

    /**
     * Like cancelSpeak and speakStatus, this targets one member by accid, and it also takes a time
     * value as a String.
     */
    void hangSpeak(String roomId,String userId,String targetAccid,String time,OnHangSpeak onHangSpeak);
    interface OnHangSpeak{
        void onHangSpeakSuccess(ResultBean resultBean);
        void onHangSpeakFailed(Exception e);
    }

    /**
     * The listener type here is named onIsOwner with a lowercase first letter, and implementers
     * must write it exactly that way.
     */
    void isOwner(String roomId,onIsOwner onIsOwner);
    interface onIsOwner{
        void onIsOwnerSuccess(IsOwnerBean isOwnerBean);
        void onIsOwnerFailed(Exception e);
    }

    /**
     * Takes mute and muteType but no target accid, unlike speakStatus, which names one member.
     */
    void openOrStopTyping(String roomId,String userId,String mute,String muteType,OnOpenOrStopTyping onOpenOrStopTyping);
    interface OnOpenOrStopTyping{
        void onOpenOrStopTypingSuccess(ResultBean resultBean);
        void onOpenOrStopTypingFailed(Exception e);
    }


    void speakStatus(String roomId,String userId,String targetAccid,String muteType,OnSpeakStatus onSpeakStatus);
    interface OnSpeakStatus{
        void onSpeakStatusSuccess(ResultBean resultBean);
        void onSpeakStatusFailed(Exception e);
    }
}

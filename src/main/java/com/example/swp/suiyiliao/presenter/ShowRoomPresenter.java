/*
 * Handles actions inside a show room: dissolving or deleting rooms, adding or removing members,
 * listing members, changing speak and typing state, cancelling or hanging up speech, checking
 * ownership, reading notices and looking up a user by accid. Every method reads its arguments, if
 * any, from the attached view at call time and calls the shared ShowRoomModelImpl. It then sends
 * the result to a view success method, or a prefixed e.toString() message to onFailure. No results
 * are cached, so each call goes to the model again.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IShowRoomModel;
import com.example.swp.suiyiliao.imodel.Impl.ShowRoomModelImpl;
import com.example.swp.suiyiliao.iviews.IShowRoomView;

public class ShowRoomPresenter extends BasePresenter<IShowRoomView> {
    private Context mContext;
    private Handler mHandler;
    private ShowRoomModelImpl mShowRoomModel = new ShowRoomModelImpl();
    public ShowRoomPresenter(Context context) {
        this.mContext = context;
        // The no-argument Handler binds to this thread's Looper, so the presenter must be
        // constructed on a thread that has one.
        this.mHandler = new Handler();
    }

    public void dissolutionRoom() {
        // Room id and the dissolution value both come from the view, and the presenter does not
        // check either before the call.
        mShowRoomModel.dissolutionRoom(mMvpView.getRoomId(), mMvpView.getDissolution(), new IShowRoomModel.OnDissolutionRoom() {
            @Override
            public void onDissolutionRoomSuccess(ResultBean result) {
                mMvpView.dissolutionRoomSuccess(result);
            }

            @Override
            public void onDissolutionRoomFailed(Exception e) {
                mMvpView.onFailure("解散房间失败"+e.toString());
            }
        });
    }

    public void addReduceMember() {
        // getAddReduce and getIsExist are passed through as the view returns them, together with
        // the member's nickname, header and accid.
        mShowRoomModel.addReduceMember(mMvpView.getRoomId(), mMvpView.getAddReduce(), mMvpView.getNickName(), mMvpView.getHeader(), mMvpView.getYxAccid(), mMvpView.getIsExist(), new IShowRoomModel.OnAddReduceMember() {
            @Override
            public void onAddReduceMemberSuccess(ResultBean result) {
                mMvpView.addReduceMemberSuccess(result);
            }

            @Override
            public void onAddReduceMemberFailed(Exception e) {
                mMvpView.onFailure("房间加人减人失败"+e.toString());
            }
        });
    }

    public void queryRoomMember() {
        // Only the room id is needed; the member list arrives as a QueryRoomMemberBean.
        mShowRoomModel.queryRoomMember(mMvpView.getRoomId(), new IShowRoomModel.OnQueryRoomMember() {
            @Override
            public void onQueryRoomMemberSuccess(QueryRoomMemberBean result) {
                mMvpView.queryRoomMemberSuccess(result);
            }

            @Override
            public void onQueryRoomMemberFailed(Exception e) {
                mMvpView.onFailure("获取房间成员失败"+e.toString());
            }
        });
    }

    public void speakStatus() {
        // speakStatus and openOrStopTyping send the same four view values and differ only in model
        // method, view callback and error prefix. Both therefore depend on getStatus holding the
        // value meant for that particular call.
        mShowRoomModel.speakStatus(mMvpView.getRoomId(), mMvpView.getYxAccid(), mMvpView.getNickName(), mMvpView.getStatus(), new IShowRoomModel.OnSpeakStatus() {
            @Override
            public void onSpeakStatusSuccess(ResultBean result) {
                mMvpView.speakStatusSuccess(result);
            }

            @Override
            public void onSpeakStatusFailed(Exception e) {
                mMvpView.onFailure("房间讲话状态修改失败"+e.toString());
            }
        });
    }

    public void openOrStopTyping() {
        mShowRoomModel.openOrStopTyping(mMvpView.getRoomId(), mMvpView.getYxAccid(), mMvpView.getNickName(), mMvpView.getStatus(), new IShowRoomModel.OnOpenOrStopTyping() {
            @Override
            public void onOpenOrStopTypingSuccess(ResultBean result) {
                mMvpView.openOrStopTypingSuccess(result);
            }

            @Override
            public void onOpenOrStopTypingFailed(Exception e) {
                mMvpView.onFailure("房间讲话禁言解禁状态修改失败"+e.toString());
            }
        });
    }

    public void cancelSpeak() {
        mShowRoomModel.cancelSpeak(mMvpView.getRoomId(), mMvpView.getYxAccid(), mMvpView.getNickName(), new IShowRoomModel.OnCancelSpeak() {
            @Override
            public void onCancelSpeakSuccess(ResultBean result) {
                mMvpView.cancelSpeakSuccess(result);
            }

            @Override
            public void onCancelSpeakFailed(Exception e) {
                mMvpView.onFailure("撤销申请讲话失败"+e.toString());
            }
        });
    }

    public void hangSpeak() {
        // Same arguments as cancelSpeak, with an extra getFlag value appended after the nickname.
        mShowRoomModel.hangSpeak(mMvpView.getRoomId(), mMvpView.getYxAccid(), mMvpView.getNickName(), mMvpView.getFlag(), new IShowRoomModel.OnHangSpeak() {
            @Override
            public void onHangSpeakSuccess(ResultBean result) {
                mMvpView.hangSpeakSuccess(result);
            }

            @Override
            public void onHangSpeakFailed(Exception e) {
                mMvpView.onFailure("挂断通话失败"+e.toString());
            }
        });
    }

    public void isOwner() {
        // Ownership is checked by accid alone, without a room id.
        mShowRoomModel.isOwner(mMvpView.getYxAccid(), new IShowRoomModel.onIsOwner() {
            @Override
            public void onIsOwnerSuccess(IsOwnerBean result) {
                mMvpView.isOwnerSuccess(result);
            }

            @Override
            public void onIsOwnerFailed(Exception e) {
                mMvpView.onFailure("判断房主失败"+e.toString());
            }
        });
    }

    public void deleteRoom() {
        // Deletion is keyed by getUserId_2 rather than a room id, unlike dissolutionRoom.
        mShowRoomModel.deleteRoom(mMvpView.getUserId_2(), new IShowRoomModel.OnDeleteRoom() {
            @Override
            public void onDeleteRoomSuccess(ResultBean result) {
                mMvpView.deleteRoomSuccess(result);
            }

            @Override
            public void onDeleteRoomFailed(Exception e) {
                mMvpView.onFailure("删除房间失败"+e.toString());
            }
        });
    }

    public void queryNotices() {
        // Needs no view input. The callback method names here start with a lowercase "on",
        // matching IShowRoomModel.OnQueryNotices.
        mShowRoomModel.queryNotices(new IShowRoomModel.OnQueryNotices() {
            @Override
            public void onqueryNoticesSuccess(NoticesBean result) {
                mMvpView.queryNoticesSuccess(result);
            }

            @Override
            public void onqueryNoticesFailed(Exception e) {
                mMvpView.onFailure("秀场公告获取失败"+e.toString());
            }
        });
    }

    public void queryUserInfo() {
        // The public name queryUserInfo maps to byAccidQueryUser on the model and to
        // queryUserInfoByAccidSuccess on the view.
        mShowRoomModel.byAccidQueryUser(mMvpView.getYxAccid(), new IShowRoomModel.OnByAccidQueryUser() {
            @Override
            public void onbyAccidQueryUserSuccess(UserInfoBean result) {
                mMvpView.queryUserInfoByAccidSuccess(result);
            }

            @Override
            public void onbyAccidQueryUserFailed(Exception e) {
                mMvpView.onFailure("通过accid查询个人信息失败"+e.toString());
            }
        });
    }
}

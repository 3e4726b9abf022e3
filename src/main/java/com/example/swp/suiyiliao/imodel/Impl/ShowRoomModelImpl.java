/*
 * Sends room-management requests and passes each reply to a listener. These cover dissolving and
 * deleting rooms, adding or removing members, speaking and mute control, and ownership, user and
 * notice lookups. Each public method builds a request to a Constant URL and runs it with an
 * anonymous subclass of a matching inner abstract callback. That callback reads the body, logs it
 * through L.e and converts it with Gson. Most calls return the generic ResultBean, and
 * queryNotices is the only GET; the rest are form POSTs.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.IsOwnerBean;
import com.example.swp.suiyiliao.bean.NoticesBean;
import com.example.swp.suiyiliao.bean.QueryRoomMemberBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserInfoBean;
import com.example.swp.suiyiliao.imodel.IShowRoomModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * No fields and no constructor, so calls share no state: each one creates its own request,
 * callback and Gson instance.
 */
public class ShowRoomModelImpl implements IShowRoomModel {
    /**
     * 解散房间
     *
     * @param roomId
     * @param dissolution //0 解散课程 1取消解散成功、失败
     * @param onDissolutionRoom
     */
    @Override
    public void dissolutionRoom(String roomId, String dissolution, final OnDissolutionRoom onDissolutionRoom) {
        // roomId travels as rId and the dissolution flag as flag, both verbatim. The reply is
        // parsed into the generic ResultBean.
        OkHttpUtils
                .post()
                .url(Constant.DISSOLUTION_ROOM)
                .addParams("rId", roomId)
                .addParams("flag", dissolution)
                .build()
                .execute(new DissolutionRoom() {
                    // Called for connection failures, non-successful HTTP statuses and exceptions
                    // raised in parseNetworkResponse, so every failure of this request reaches
                    // onDissolutionRoomFailed.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDissolutionRoom.onDissolutionRoomFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDissolutionRoom.onDissolutionRoomSuccess(response);
                    }
                });
    }

    /**
     * Several inner classes below parse into ResultBean with the same steps. They stay separate
     * classes, and each endpoint logs under its own tag.
     */
    abstract class DissolutionRoom extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("DissolutionRoom=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 增加 or 减少房间成员
     *
     * @param roomId
     * @param addReduce     // 0添加 1移除
     * @param nickName
     * @param header     //用户头像
     * @param yxAccid
     * @param isExist    //0 不存在  1 存在
     * @param onAddReduceMember
     */
    @Override
    public void addReduceMember(String roomId, String addReduce, String nickName, String header, String yxAccid, String isExist, final OnAddReduceMember onAddReduceMember) {
        // All six fields are posted on every call, whether adding or removing. header goes in the
        // face field and yxAccid in yx_accid.
        OkHttpUtils
                .post()
                .url(Constant.ADD_REDUCE_MEMBER)
                .addParams("rId", roomId)
                .addParams("flag", addReduce)
                .addParams("nickName", nickName)
                .addParams("face", header)
                .addParams("yx_accid", yxAccid)
                .addParams("isExist", isExist)
                .build()
                .execute(new AddReduceMember() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onAddReduceMember.onAddReduceMemberFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onAddReduceMember.onAddReduceMemberSuccess(response);
                    }
                });
    }

    /**
     * Same steps as DissolutionRoom; only the log tag differs, which tells the two replies apart
     * in the log.
     */
    abstract class AddReduceMember extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("AddReduceMember=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 获取房间成员
     *
     * @param roomId
     * @param onQueryRoomMember
     */
    @Override
    public void queryRoomMember(String roomId, final OnQueryRoomMember onQueryRoomMember) {
        // Only the room id is sent, as rId; the member list comes back parsed into
        // QueryRoomMemberBean.
        OkHttpUtils
                .post()
                .url(Constant.QUERY_ROOM_MEMBER)
                .addParams("rId", roomId)
                .build()
                .execute(new QueryRoomMember() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryRoomMember.onQueryRoomMemberFailed(e);
                    }

                    @Override
                    public void onResponse(QueryRoomMemberBean response, int id) {
                        onQueryRoomMember.onQueryRoomMemberSuccess(response);
                    }
                });
    }

    abstract class QueryRoomMember extends Callback<QueryRoomMemberBean> {

        @Override
        public QueryRoomMemberBean parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the reply once as text. A second string() call on the same body would fail
            // because the stream is already consumed.
            String result = response.body().string();

            L.e("QueryRoomMember=" + result);

            Gson gson = new Gson();
            QueryRoomMemberBean bean = gson.fromJson(result, QueryRoomMemberBean.class);
            return bean;
        }
    }

    /**
     * 是否允许在本房间发言
     *
     * @param roomId
     * @param yxAccid
     * @param nickName
     * @param status      //0可以说话  1禁言
     * @param onSpeakStatus
     */
    @Override
    public void speakStatus(String roomId, String yxAccid, String nickName, String status, final OnSpeakStatus onSpeakStatus) {
        // Posts the same four fields as openOrStopTyping below (rId, fromAccid, nickName and
        // speakStatus), but to Constant.SPEAK_STATUS. The two requests differ only in URL, and in
        // the meaning the Javadoc gives the status values.
        OkHttpUtils
                .post()
                .url(Constant.SPEAK_STATUS)
                .addParams("rId", roomId)
                .addParams("fromAccid", yxAccid)
                .addParams("nickName", nickName)
                .addParams("speakStatus", status)
                .build()
                .execute(new SpeakStatus() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onSpeakStatus.onSpeakStatusFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onSpeakStatus.onSpeakStatusSuccess(response);
                    }
                });
    }

    abstract class SpeakStatus extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("SpeakStatus=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 发布禁言
     *
     * @param roomId
     * @param yxAccid
     * @param nickName
     * @param status      //0禁言  1解禁
     * @param onOpenOrStopTyping
     */
    @Override
    public void openOrStopTyping(String roomId, String yxAccid, String nickName, String status, final OnOpenOrStopTyping onOpenOrStopTyping) {
        // Same form as speakStatus, sent to Constant.OPEN_OR_STOP_TYPING. The status string is
        // forwarded verbatim without checking it against the listed values.
        OkHttpUtils
                .post()
                .url(Constant.OPEN_OR_STOP_TYPING)
                .addParams("rId", roomId)
                .addParams("fromAccid", yxAccid)
                .addParams("nickName", nickName)
                .addParams("speakStatus", status)
                .build()
                .execute(new OpenOrStopTyping() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onOpenOrStopTyping.onOpenOrStopTypingFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onOpenOrStopTyping.onOpenOrStopTypingSuccess(response);
                    }
                });
    }

    abstract class OpenOrStopTyping extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            // Logged under a descriptive tag rather than the class name, unlike the other
            // callbacks here, so search the log for that text.
            L.e("禁言解禁=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 取消发言
     *
     * @param roomId
     * @param yxAccid
     * @param nickName
     * @param onCancelSpeak
     */
    @Override
    public void cancelSpeak(String roomId, String yxAccid, String nickName, final OnCancelSpeak onCancelSpeak) {
        // Identifies the speaker by room, accid and nickname only; unlike hangSpeak, no flag is
        // sent.
        OkHttpUtils
                .post()
                .url(Constant.CANCEL_SPEAK)
                .addParams("rId", roomId)
                .addParams("fromAccid", yxAccid)
                .addParams("nickName", nickName)
                .build()
                .execute(new CancelSpeak() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onCancelSpeak.onCancelSpeakFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onCancelSpeak.onCancelSpeakSuccess(response);
                    }
                });
    }

    abstract class CancelSpeak extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("CancelSpeak=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 举手
     *
     * @param roomId
     * @param yxAccid
     * @param nickName
     * @param flag      // 1 举手  5发言
     * @param onHangSpeak
     */
    @Override
    public void hangSpeak(String roomId, String yxAccid, String nickName, String flag, final OnHangSpeak onHangSpeak) {
        // flag is passed verbatim, so one endpoint serves both values listed in the Javadoc.
        OkHttpUtils
                .post()
                .url(Constant.HANG_SPEAK)
                .addParams("rId", roomId)
                .addParams("fromAccid", yxAccid)
                .addParams("nickName", nickName)
                .addParams("flag", flag)
                .build()
                .execute(new HangSpeak() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onHangSpeak.onHangSpeakFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onHangSpeak.onHangSpeakSuccess(response);
                    }
                });
    }

    abstract class HangSpeak extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("HangSpeak=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 是否是课程创建者
     *
     * @param yxAccid
     * @param onIsOwner
     */
    @Override
    public void isOwner(String yxAccid, final onIsOwner onIsOwner) {
        // Ownership is looked up from the accid alone, sent as fromAccid; no room id is part of
        // the request.
        OkHttpUtils
                .post()
                .url(Constant.IS_OWNER)
                .addParams("fromAccid", yxAccid)
                .build()
                .execute(new IsOwner() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onIsOwner.onIsOwnerFailed(e);
                    }

                    @Override
                    public void onResponse(IsOwnerBean response, int id) {
                        onIsOwner.onIsOwnerSuccess(response);
                    }
                });
    }

    /**
     * Parses into IsOwnerBean instead of ResultBean, so the listener receives the ownership
     * answer's own type.
     */
    abstract class IsOwner extends Callback<IsOwnerBean> {

        @Override
        public IsOwnerBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("IsOwner=" + result);

            Gson gson = new Gson();
            IsOwnerBean bean = gson.fromJson(result, IsOwnerBean.class);
            return bean;
        }
    }

    /**
     * 解散房间
     *
     * @param userId
     * @param onDeleteRoom
     */
    @Override
    public void deleteRoom(String userId, final OnDeleteRoom onDeleteRoom) {
        // Unlike dissolutionRoom, which names a room by rId, this request names only a user, by
        // userId.
        OkHttpUtils
                .post()
                .url(Constant.DELETE_ROOM)
                .addParams("userId", userId)
                .build()
                .execute(new DeleteRoom() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteRoom.onDeleteRoomFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDeleteRoom.onDeleteRoomSuccess(response);
                    }
                });
    }

    abstract class DeleteRoom extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("DeleteRoom=" + result);

            Gson gson = new Gson();
            ResultBean bean = gson.fromJson(result, ResultBean.class);
            return bean;
        }
    }

    /**
     * 根据accid查询用户信息
     *
     * @param accid
     * @param onByAccidQueryUser
     */
    @Override
    public void byAccidQueryUser(String accid, final OnByAccidQueryUser onByAccidQueryUser) {
        // The accid goes out in a field also named accid. The reply is parsed by QueryUserInfo
        // into UserInfoBean.
        OkHttpUtils
                .post()
                .url(Constant.USER_INFO_BY_ACCID)
                .addParams("accid", accid)
                .build()
                .execute(new QueryUserInfo() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onByAccidQueryUser.onbyAccidQueryUserFailed(e);
                    }

                    @Override
                    public void onResponse(UserInfoBean response, int id) {
                        onByAccidQueryUser.onbyAccidQueryUserSuccess(response);
                    }
                });
    }

    /**
     * Named after the bean rather than the public method, and used only by byAccidQueryUser.
     */
    abstract class QueryUserInfo extends Callback<UserInfoBean> {

        @Override
        public UserInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("QueryUserInfo=" + result);

            Gson gson = new Gson();
            UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
            return bean;
        }
    }

    /**
     * 获取公告
     */
    @Override
    public void queryNotices(final OnQueryNotices onQueryNotices) {
        // The only GET in this class. It has no parameters, so the request is given entirely by
        // Constant.QUERY_NOTICES.
        OkHttpUtils
                .get()
                .url(Constant.QUERY_NOTICES)
                .build()
                .execute(new QueryNotices() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryNotices.onqueryNoticesFailed(e);
                    }

                    @Override
                    public void onResponse(NoticesBean response, int id) {
                        onQueryNotices.onqueryNoticesSuccess(response);
                    }
                });
    }

    /**
     * Parses the notices reply; onqueryNoticesSuccess receives the resulting NoticesBean.
     */
    abstract class QueryNotices extends Callback<NoticesBean> {

        @Override
        public NoticesBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();

            L.e("queryNotices=" + result);

            Gson gson = new Gson();
            NoticesBean bean = gson.fromJson(result, NoticesBean.class);
            return bean;
        }
    }
}

/*
 * Talks to the follow and fan endpoints. It fetches paged and unpaged lists for both directions
 * and the counts, follows and unfollows another user, and checks an attention state. Every method
 * posts form fields built from its String arguments, executes asynchronously, and gives the
 * caller's listener either the bean parsed by the matching inner callback or the exception.
 * Nothing is cached or shared between calls, so concurrent requests don't affect each other and
 * their results may arrive in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.AttentionBean;
import com.example.swp.suiyiliao.bean.FanFollowCountBean;
import com.example.swp.suiyiliao.bean.FanListBean;
import com.example.swp.suiyiliao.bean.FanListNoPageBean;
import com.example.swp.suiyiliao.bean.FollowListBean;
import com.example.swp.suiyiliao.bean.FollowListNoPageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IFanFollowModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class FanFollowModelImpl implements IFanFollowModel {

    @Override
    public void followList(String userId, String index, String number, final OnFollowList onFollowList) {
        // index and number are sent unchanged as BeginIndex and Number. The method does no paging
        // arithmetic, so the caller must compute the next start value.
        OkHttpUtils.post().url(Constant.FOLLOW_LIST)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .build().execute(new FollowList() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFollowList.onFollowListFailed(e);
            }

            @Override
            public void onResponse(FollowListBean response, int id) {
                onFollowList.onFollowListSuccess(response);
            }
        });

    }

    @Override
    public void followListNoPage(String userId, final OnFollowListNoPage onFollowListNoPage) {
        // Takes the same user id as followList but sends no paging fields, so the reply parses to
        // the separate FollowListNoPageBean.
        OkHttpUtils.post().url(Constant.FOLLOW_LIST_NO_PAGE)
                .addParams("userId",userId)
                .build().execute(new FollowListNoPage() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFollowListNoPage.onFollowListNoPageFailed(e);
            }

            @Override
            public void onResponse(FollowListNoPageBean response, int id) {
                onFollowListNoPage.onFollowListNoPageSuccess(response);
            }
        });
    }

    @Override
    public void fanList(String userId, String index, String number, final OnFanList onFanList) {
        // Mirrors followList for fans, with the same BeginIndex and Number keys and
        // caller-computed values.
        OkHttpUtils.post().url(Constant.FAN_LIST)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .build().execute(new FanList() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFanList.onFanListFailed(e);
            }

            @Override
            public void onResponse(FanListBean response, int id) {
                onFanList.onFanListSuccess(response);
            }
        });
    }

    @Override
    public void fanListNoPage(String userId, final OnFanListNoPage onFanListNoPage) {
        // Unpaged fan list whose reply goes to FanListNoPageBean.
        OkHttpUtils.post().url(Constant.FAN_LIST_NO_PAGE)
                .addParams("userId",userId)
                .build().execute(new FanListNoPage() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFanListNoPage.onFanListNoPageFailed(e);
            }

            @Override
            public void onResponse(FanListNoPageBean response, int id) {
                onFanListNoPage.onFanListNoPageSuccess(response);
            }
        });
    }

    @Override
    public void fanFollowCount(String userId, final OnFanFollowCount onFanFollowCount) {
        // Sends only the user id; the reply is parsed into FanFollowCountBean and passed on
        // unchanged.
        OkHttpUtils.post().url(Constant.FAN_FOLLOW_COUNT)
                .addParams("userId",userId)
                .build().execute(new FanFollowCount() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onFanFollowCount.onFanFollowCountFailed(e);
            }

            @Override
            public void onResponse(FanFollowCountBean response, int id) {
                onFanFollowCount.onFanFollowCountSuccess(response);
            }
        });
    }

    @Override
    public void addFollow(String userId, String otherId, final OnAddFollow onAddFollow) {
        // userId is sent under fans and otherId under attention. Swapping the two arguments swaps
        // those keys, so the request would name the users the other way round.
        OkHttpUtils.post().url(Constant.ADD_FOLLOW)
                .addParams("fans",userId)
                .addParams("attention",otherId)
                .build().execute(new AddFollow() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onAddFollow.onAddFollowFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onAddFollow.onAddFollowSuccess(response);
            }
        });
    }

    @Override
    public void cancelFollow(String userId, String otherId, final OnCancelFollow onCancelFollow) {
        // Uses the same fans and attention keys as addFollow, so both calls must pass the ids in
        // the same order to act on the same pair.
        OkHttpUtils.post().url(Constant.CANCEL_FOLLOW)
                .addParams("fans",userId)
                .addParams("attention",otherId)
                .build().execute(new CancelFollow() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onCancelFollow.onCancelFollowFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onCancelFollow.onCancelFollowSuccess(response);
            }
        });
    }

    @Override
    public void isAttention(String roomId, String userId, String otherId, final OnIsAttention onIsAttention) {
        // Adds the room id as rId to the same fans and attention pair that addFollow and
        // cancelFollow use.
        OkHttpUtils.post().url(Constant.ISATTENTION)
                .addParams("rId",roomId)
                .addParams("fans",userId)
                .addParams("attention",otherId)
                .build().execute(new IsAttention() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onIsAttention.onisAttentionFailed(e);
            }

            @Override
            public void onResponse(AttentionBean response, int id) {
                onIsAttention.onisAttentionSuccess(response);
            }
        });
    }

    /**
     * Each inner callback below leaves onError and onResponse abstract and only parses: it reads
     * the body once as a string, logs it, then maps it with Gson into its bean. If reading or
     * mapping throws, the library calls onError with that exception. The listener's failure method
     * therefore covers both network and parse errors.
     */
    abstract class IsAttention extends Callback<AttentionBean>{
        @Override
        public AttentionBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("是否已经关注="+json);
            AttentionBean result=new Gson().fromJson(json,AttentionBean.class);
            return result;
        }
    }

    /**
     * CancelFollow and AddFollow both parse to ResultBean and differ only in their log label.
     */
    abstract class CancelFollow extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("CancelFollow="+json);
            ResultBean result=new Gson().fromJson(json,ResultBean.class);
            return result;
        }
    }

    abstract class AddFollow extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("AddFollow="+json);
            ResultBean result=new Gson().fromJson(json,ResultBean.class);
            return result;
        }
    }


    /**
     * Maps the count reply with no numeric checks, so any field missing from the JSON stays as the
     * bean leaves it by default.
     */
    abstract class FanFollowCount extends Callback<FanFollowCountBean>{
        @Override
        public FanFollowCountBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("FanFollowCount="+json);
            FanFollowCountBean result=new Gson().fromJson(json,FanFollowCountBean.class);
            return result;
        }
    }

    /**
     * FanList and FollowList parse paged replies, while the NoPage parsers map the unpaged
     * requests into their own beans.
     */
    abstract class FanList extends Callback<FanListBean>{
        @Override
        public FanListBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("FanList="+json);
            FanListBean result=new Gson().fromJson(json,FanListBean.class);
            return result;
        }
    }

    abstract class FanListNoPage extends Callback<FanListNoPageBean>{
        @Override
        public FanListNoPageBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("FollowListNoPage="+json);
            FanListNoPageBean result=new Gson().fromJson(json,FanListNoPageBean.class);
            return result;
        }
    }

    abstract class FollowListNoPage extends Callback<FollowListNoPageBean>{
        @Override
        public FollowListNoPageBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("FollowListNoPage="+json);
            FollowListNoPageBean result=new Gson().fromJson(json,FollowListNoPageBean.class);
            return result;
        }
    }

    /**
     * The BeginIndex and Number sent by followList decide which slice of the list this bean holds.
     */
    abstract class FollowList extends Callback<FollowListBean>{
        @Override
        public FollowListBean parseNetworkResponse(Response response, int id) throws Exception {
            String json=response.body().string();
            L.e("FollowList="+json);
            FollowListBean result=new Gson().fromJson(json,FollowListBean.class);
            return result;
        }
    }
}

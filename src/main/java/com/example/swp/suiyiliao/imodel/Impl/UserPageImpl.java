/*
 * Sends requests for a user's personal page and for writing and deleting that user's mood posts,
 * each as an asynchronous OkHttpUtils form post. Every public method fixes the endpoint and the
 * form keys, then executes with one of the abstract callbacks below. The callback logs the reply
 * and parses it with Gson. The call site's anonymous subclass then forwards the parsed bean, or
 * the exception, to the caller's listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.HomePageBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.imodel.IUserPageModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class UserPageImpl implements IUserPageModel {

    /**
     * The page request carries paging values under BeginIndex and Number, passed through as
     * strings unchanged. The reply is parsed into a HomePageBean by the FollowList callback and
     * delivered to onOnUserPageSuccess.
     */
    @Override
    public void userPage(String userid, String indexNum, String countNum,final OnUserPage onUserPage) {
        OkHttpUtils
                .post()
                .url(Constant.MAIN_PAGE)
                .addParams("userId", userid)
                .addParams("BeginIndex", indexNum)
                .addParams("Number", countNum)
                .build()
                .execute(new FollowList() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onUserPage.onOnUserPageFailed(e);
                    }

                    @Override
                    public void onResponse(HomePageBean response, int id) {
                        onUserPage.onOnUserPageSuccess(response);
                    }
                });
    }

    /**
     * Posts the mood text under the key desc together with userId. The ResultBean reply is passed
     * straight through to the listener.
     */
    @Override
    public void writeMood(String userid, String sayContext, final OnWriteMood onWriteMood) {
        OkHttpUtils
                .post()
                .url(Constant.WRITE_MOOD)
                .addParams("userId", userid)
                .addParams("desc",sayContext)
                .build()
                .execute(new WriteMood() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onWriteMood.onWriteMoodFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onWriteMood.onWriteMoodSuccess(response);
                    }
                });
    }

    /**
     * Identifies the mood to remove by delMoodId, which is sent under the key id alongside userId.
     */
    @Override
    public void deleteMood(String userid, String delMoodId, final OnDeleteMood onDeleteMood) {
        OkHttpUtils
                .post()
                .url(Constant.DELETE_MOOD)
                .addParams("userId", userid)
                .addParams("id",delMoodId)
                .build()
                .execute(new DeleteMood() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteMood.onDeleteMoodFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDeleteMood.onDeleteMoodSuccess(response);
                    }
                });
    }

    /**
     * Reads the whole page reply once, logs it and maps it onto HomePageBean. It is declared
     * abstract so that each request supplies its own onError and onResponse.
     */
    abstract class FollowList extends Callback<HomePageBean> {

        @Override
        public HomePageBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("用户个人主页="+str);
            Gson gson = new Gson();
            HomePageBean homePageBean = gson.fromJson(str, HomePageBean.class);
            return homePageBean;
        }
    }

    /**
     * Parses the write-mood reply into the shared ResultBean type after logging it.
     */
    abstract class WriteMood extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("WriteMood="+str);
            Gson gson = new Gson();
            ResultBean writeMood = gson.fromJson(str, ResultBean.class);
            return writeMood;
        }
    }

    /**
     * Same parsing as WriteMood, with its own log label so that the two replies can be told apart
     * in the log.
     */
    abstract class DeleteMood extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            L.e("DeleteMood="+str);
            Gson gson = new Gson();
            ResultBean deleteMood = gson.fromJson(str, ResultBean.class);
            return deleteMood;
        }
    }
}

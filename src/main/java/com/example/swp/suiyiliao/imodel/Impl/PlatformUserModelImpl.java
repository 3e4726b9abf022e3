/*
 * Fetches users from the server: allUser reads a page of all users, and searchUser looks users up
 * by a text query. Each call posts a form. One of the two abstract inner callbacks reads the body,
 * logs it and maps it with Gson, and the anonymous subclass in each method then routes the bean or
 * the error to the listener. Nothing is cached between calls.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.AllUserBean;
import com.example.swp.suiyiliao.bean.SearchUserBean;
import com.example.swp.suiyiliao.imodel.IPlatformUserModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PlatformUserModelImpl implements IPlatformUserModel {
    /**
     * index and number are passed through unchanged as BeginIndex and Number, with no range check,
     * so any paging arithmetic is up to the caller.
     */
    @Override
    public void allUser(String index, String number, final OnAllUser onAllUser) {
        OkHttpUtils.post().url(Constant.ALL_USER).addParams("BeginIndex", index).addParams("Number", number)
                .build().execute(new AllUser() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onAllUser.onAllUserFailed(e);
            }

            @Override
            public void onResponse(AllUserBean response, int id) {
                onAllUser.onAllUserSuccess(response);
            }
        });
    }

    /**
     * content is sent as the single form field param; an empty query is posted as is.
     */
    @Override
    public void searchUser(String content, final OnSearchUser onSearchUser) {
        OkHttpUtils.post().url(Constant.SEARCH_USER).addParams("param", content).build().execute(new SearchUser() {

            @Override
            public void onError(Call call, Exception e, int id) {
                onSearchUser.onSearchUserFailed(e);
            }

            @Override
            public void onResponse(SearchUserBean response, int id) {
                onSearchUser.onSearchUserSuccess(response);
            }
        });
    }

    /**
     * Left abstract so each call site supplies onError and onResponse. The library runs
     * parseNetworkResponse first and delivers any exception it throws, such as malformed JSON, to
     * onError rather than onResponse.
     */
    abstract class AllUser extends Callback<AllUserBean> {

        @Override
        public AllUserBean parseNetworkResponse(Response response, int id) throws Exception {
            // An OkHttp body can be read only once, so the same string is both logged and parsed.
            String json = response.body().string();
            L.e("AllUser=" + json);
            AllUserBean result = new Gson().fromJson(json, AllUserBean.class);
            return result;
        }
    }

    abstract class SearchUser extends Callback<SearchUserBean> {

        @Override
        public SearchUserBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("SearchUser=" + json);
            SearchUserBean result = new Gson().fromJson(json, SearchUserBean.class);
            return result;
        }
    }
}

/*
 * Runs three company and country lookups as form POSTs, each with its own inner callback that
 * parses the reply into a matching bean. Every public method follows the same path: build the
 * request, execute it asynchronously, then forward either the parsed bean or the exception to the
 * pair of listener methods it was given. No state is kept between calls, so the three requests are
 * independent and can be issued in any order.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.AllCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCompanyBean;
import com.example.swp.suiyiliao.bean.SearchCountryBean;
import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyModelImpl implements ICompanyModel {

    @Override
    public void allCompany(String countryId, final OnAllCompany onAllCompany) {
        // The countryId argument is sent under the form key rType, unlike searchCompany, which
        // sends it as countryId.
        OkHttpUtils.post().url(Constant.COUNTRY_COMPANY)
                .addParams("rType",countryId)
                .build().execute(new AllCompany() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onAllCompany.onAllCompanyFailed(e);
            }

            @Override
            public void onResponse(AllCompanyBean response, int id) {
                onAllCompany.onAllCompanySuccess(response);
            }
        });
    }

    @Override
    public void searchCompany(String countryId, String searchContent, final OnSearchCompany onSearchCompany) {
        // Sends the search text as keywords alongside countryId in a single request; the reply
        // parses to SearchCompanyBean.
        OkHttpUtils.post().url(Constant.SEARCH_COMPANY)
                .addParams("countryId",countryId)
                .addParams("keywords",searchContent)
                .build().execute(new SearchCompany() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onSearchCompany.onSearchCompanyFailed(e);
            }

            @Override
            public void onResponse(SearchCompanyBean response, int id) {
                onSearchCompany.onSearchCompanySuccess(response);
            }
        });
    }

    @Override
    public void searchCountry(String countryName, final OnSearchCountry onSearchCountry) {
        // Searches by name alone; unlike the company search, no country id is sent.
        OkHttpUtils.post().url(Constant.SEARCH_COUNTRY)
                .addParams("countryName",countryName)
                .build().execute(new SearchCountry() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onSearchCountry.onSearchCountryFailed(e);
            }

            @Override
            public void onResponse(SearchCountryBean response, int id) {
                onSearchCountry.onSearchCountrySuccess(response);
            }
        });
    }

    /**
     * Shared pattern for the three parsers below. Each reads the body string once, since an OkHttp
     * body can't be re-read, logs it and lets Gson build the bean. Any exception thrown here is
     * routed by the library to the anonymous onError.
     */
    abstract class AllCompany extends Callback<AllCompanyBean> {
        @Override
        public AllCompanyBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("AllCompany=" + json);
            AllCompanyBean result = new Gson().fromJson(json, AllCompanyBean.class);
            return result;
        }
    }

    abstract class SearchCountry extends Callback<SearchCountryBean> {
        @Override
        public SearchCountryBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("搜索的国家=" + json);
            SearchCountryBean result = new Gson().fromJson(json, SearchCountryBean.class);
            return result;
        }
    }

    abstract class SearchCompany extends Callback<SearchCompanyBean> {
        @Override
        public SearchCompanyBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("SearchCompany=" + json);
            SearchCompanyBean result = new Gson().fromJson(json, SearchCompanyBean.class);
            return result;
        }
    }
}

/*
 * Fetches the language list with a plain GET to Constant.LANGUAGE, with no parameters. The
 * abstract Language callback parses the body into a LanguageBean with Gson, and the anonymous
 * subclass hands the bean or the exception to the OnLanguage listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.LanguageBean;
import com.example.swp.suiyiliao.imodel.ILanguageModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LanguageModelImpl implements ILanguageModel {
    @Override
    public void language(final OnLanguage onLanguage) {
        OkHttpUtils
                .get()
                .url(Constant.LANGUAGE)
                .build()
                .execute(new Language() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onLanguage.onLanguageFailed(e);
                    }

                    @Override
                    public void onResponse(LanguageBean response, int id) {
                        onLanguage.onLanguageSuccess(response);
                    }
                });
    }

    abstract class Language extends Callback<LanguageBean> {

        @Override
        public LanguageBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            LanguageBean result = new Gson().fromJson(json, LanguageBean.class);
            return result;
        }
    }
}

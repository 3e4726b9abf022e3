package com.example.swp.suiyiliao.okhttp;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.IGenericsSerializator;

/**
 * 用Gson把返回的json转成GenericsCallback的泛型类型（String原样返回）
 */
public class JsonGenericsSerializator implements IGenericsSerializator {
    private Gson mGson = new Gson();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T transform(String response, Class<T> classOfT) {
        // A String target returns the raw body without going through Gson.
        if (classOfT == String.class) {
            return (T) response;
        }
        return mGson.fromJson(response, classOfT);
    }
}

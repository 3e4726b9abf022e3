// Small working replacement for OkHttpUtils' IGenericsSerializator (com.zhy:okhttputils, not served),
// written from the app's calls (implemented by the app's JsonGenericsSerializator).
package com.zhy.http.okhttp.callback;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}

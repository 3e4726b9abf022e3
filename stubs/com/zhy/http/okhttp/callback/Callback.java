// Small working replacement for OkHttpUtils' Callback (com.zhy:okhttputils, not served), written from the
// app's calls: parseNetworkResponse runs on the worker thread, onResponse/onError/inProgress on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Has no onBefore/onAfter hooks, unlike the library's Callback.
 */
public abstract class Callback<T> {

    /**
     * 下载/上传进度，progress 为已完成的比例（0~1），total 为总字节数。
     */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

// Small working replacement for hongyang's OkHttpUtils (com.zhy:okhttputils, not served), written from the
// app's calls: post()/get() builders on top of the served okhttp3, callbacks delivered on the main thread,
// cancelTag(tag).
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 异步执行：parseNetworkResponse 在 OkHttp 的工作线程上运行，onResponse / onError 回到主线程。
     * 已取消的请求不再回调。
     */
    @SuppressWarnings("unchecked")
    public void execute(Call call, final Callback callback, final int id) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(main, call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Unlike the library, which passes a cancelled call to onError, this returns
                    // with no callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    // The library lets Callback.validateReponse decide; here any non-2xx response
                    // goes to onError.
                    if (!response.isSuccessful()) {
                        sendFail(main, call, new IOException("请求失败，响应码：" + response.code()), callback, id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(main, call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(Handler main, final Call call, final Exception e, final Callback callback, final int id) {
        if (call.isCanceled()) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    /**
     * 取消 tag 相同的排队中和进行中的请求。
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

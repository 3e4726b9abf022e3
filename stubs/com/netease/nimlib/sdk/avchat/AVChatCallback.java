// Stand-in for the NetEase NIM SDK AVChat (not available here): callback of room operations, called on the main thread.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}

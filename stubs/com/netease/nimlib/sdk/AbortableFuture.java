// Stand-in for the NetEase NIM SDK (not available here): future returned by login (NimUIKit.doLogin).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}

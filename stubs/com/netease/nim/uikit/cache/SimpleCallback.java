// Stand-in for the NetEase NIM UIKit (not available here): result callback of the UIKit caches.
package com.netease.nim.uikit.cache;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result);
}

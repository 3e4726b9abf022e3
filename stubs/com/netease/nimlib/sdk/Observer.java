// Stand-in for the NetEase NIM SDK (not available here): observer interface; events come from the in-memory com.netease.nimlib.NimServer.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}

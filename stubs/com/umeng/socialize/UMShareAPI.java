// Stand-in for the Umeng share SDK (not available here): QQ / WeChat sign-in. No QQ or WeChat app
// is asked; doOauthVerify answers on the main thread with a stable identity derived from the
// platform name (keys "openid" and "access_token", the ones the app reads), so that the app's own
// log-in against its server runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UMShareAPI {
    // 授权动作
    private static final int ACTION_AUTHORIZE = 0;
    private static UMShareAPI sInstance;

    private final Set<SHARE_MEDIA> mAuthorized = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * 该平台是否已授权过
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return mAuthorized.contains(platform);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // Always completes. onError and onCancel are never called, while the real SDK uses them
        // when sign-in fails or is cancelled.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAuthorized.add(platform);
                Map<String, String> data = new HashMap<>();
                data.put("openid", digest(platform.name() + ":openid"));
                data.put("access_token", digest(platform.name() + ":access_token"));
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    /**
     * 无第三方应用返回结果，这里没有要处理的
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String digest(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").toUpperCase();
    }
}

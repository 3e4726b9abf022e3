// Stand-in for Twitter Kit core (not available here): no Twitter app or page is opened; authorize
// signs in a stable identity derived from the platform name and answers on the main thread, so
// that the app's own log-in against its server runs.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

public class TwitterAuthClient {
    private static final int REQUEST_CODE = 140;
    private static final String PLATFORM = "twitter";

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UUID uuid = UUID.nameUUIDFromBytes(PLATFORM.getBytes());
                String token = UUID.nameUUIDFromBytes((PLATFORM + ":token").getBytes()).toString().replace("-", "");
                TwitterSession session = new TwitterSession(new TwitterAuthToken(token),
                        uuid.getMostSignificantBits() & Long.MAX_VALUE, "Twitter用户");
                TwitterCore.getInstance().setActiveSession(session);
                callback.success(new Result<>(session));
            }
        });
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /**
     * 无授权页面返回结果，这里没有要处理的
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

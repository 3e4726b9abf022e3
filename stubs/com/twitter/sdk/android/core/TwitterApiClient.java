// Stand-in for Twitter Kit core (not available here): no Twitter host is called; the account
// service answers from the signed-in session, on the main thread (as Retrofit delivers on Android).
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;

public class TwitterApiClient {
    private final TwitterSession mSession;

    TwitterApiClient(TwitterSession session) {
        mSession = session;
    }

    public AccountService getAccountService() {
        return new AccountService() {
            @Override
            public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus) {
                return new SessionUserCall();
            }
        };
    }

    /**
     * 返回当前登录账号的用户信息；未登录时失败
     */
    private class SessionUserCall implements Call<User> {
        private boolean mExecuted;
        private boolean mCanceled;

        @Override
        public Response<User> execute() throws IOException {
            mExecuted = true;
            if (mSession == null) {
                throw new IOException("未登录 Twitter");
            }
            return Response.success(new User(mSession.userId, mSession.userName, ""));
        }

        @Override
        public void enqueue(final retrofit2.Callback<User> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onResponse(SessionUserCall.this, execute());
                    } catch (IOException e) {
                        callback.onFailure(SessionUserCall.this, e);
                    }
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return mExecuted;
        }

        @Override
        public void cancel() {
            // Only sets the flag, so an enqueued call is still answered, unlike Retrofit, where a
            // cancelled call reports failure.
            mCanceled = true;
        }

        @Override
        public boolean isCanceled() {
            return mCanceled;
        }

        @Override
        public Call<User> clone() {
            return new SessionUserCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }
    }
}

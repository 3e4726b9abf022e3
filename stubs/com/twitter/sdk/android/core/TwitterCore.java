// Stand-in for Twitter Kit core (not available here): keeps the session that TwitterAuthClient
// signed in and gives the API client for it.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore sInstance;
    private TwitterSession mActiveSession;

    public static synchronized TwitterCore getInstance() {
        if (sInstance == null) {
            sInstance = new TwitterCore();
        }
        return sInstance;
    }

    public void setActiveSession(TwitterSession session) {
        mActiveSession = session;
    }

    public TwitterApiClient getApiClient() {
        return new TwitterApiClient(mActiveSession);
    }
}

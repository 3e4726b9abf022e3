// Stand-in for Twitter Kit core (not available here): the token of a signed-in session.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;

    public TwitterAuthToken(String token) {
        this.token = token;
    }
}

// Stand-in for Twitter Kit core (not available here): what a Callback receives.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}

// Stand-in for the Umeng share SDK (not available here): the picture attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object mSource;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    @Override
    public String toString() {
        return "UMImage{" + mSource + "}";
    }
}

// Stand-in for the NetEase NIM UIKit (not available here): holder of the user's review status ("1" passed, "2" under review ...) that the app hands to the UIKit
// before opening the system message session; nothing in this program reads it back.
package com.netease.nim.uikit;

public class NoticeUpdata {

    private static final NoticeUpdata sInstance = new NoticeUpdata();

    private String mStatus;

    public static NoticeUpdata getInstance() {
        return sInstance;
    }

    public void setmStatus(String status) {
        mStatus = status;
    }
}

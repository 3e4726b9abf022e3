package com.example.swp.suiyiliao.library.v13Adapter;

import android.app.Fragment;
import android.os.Build;

/**
 * Public entry to the package's version helpers, for adapter.FragmentPagerAdapter.
 */
public class FragmentCompat {

    public static void setMenuVisibility(Fragment f, boolean visible) {
        // Menu visibility is always delegated to the ICS helper.
        FragmentCompatICS.setMenuVisibility(f, visible);
    }

    public static void setUserVisibleHint(Fragment f, boolean isVisibleToUser) {
        // API 24 and up go through FragmentCompatApi24. Older versions call the Fragment's own
        // method.
        if (Build.VERSION.SDK_INT >= 24) {
            FragmentCompatApi24.setUserVisibleHint(f, isVisibleToUser);
        } else {
            f.setUserVisibleHint(isVisibleToUser);
        }
    }
}

/*
 * Passes a user-visibility hint straight to a platform Fragment, kept in a class annotated to
 * require API level 24.
 */
package com.example.swp.suiyiliao.library.v13Adapter;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.support.annotation.RequiresApi;

@TargetApi(24)
@RequiresApi(24)
class FragmentCompatApi24 {
    public static void setUserVisibleHint(Fragment f, boolean isVisibleToUser) {
        f.setUserVisibleHint(isVisibleToUser);
    }
}

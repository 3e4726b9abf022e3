/*
 * Passes menu visibility straight to a platform Fragment, kept in a helper class annotated to
 * require API level 14.
 */
package com.example.swp.suiyiliao.library.v13Adapter;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.support.annotation.RequiresApi;

@TargetApi(14)
@RequiresApi(14)
class FragmentCompatICS {
    public static void setMenuVisibility(Fragment f, boolean visible) {
        f.setMenuVisibility(visible);
    }
}

// Small working replacement for the private com.yilinrun.library (not served), written from the app's calls:
// remembers added activities and finishes those of a given class.
package com.yilinrun.library.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManagerUtils {

    private static ActivityManagerUtils sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized ActivityManagerUtils getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManagerUtils();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /**
     * 关闭该类的所有已记录页面，并把已关闭的页面从记录中移除。
     */
    public void finishActivityclass(Class<?> cls) {
        Iterator<Activity> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                activity.finish();
                it.remove();
            } else if (activity.isFinishing()) {
                it.remove();
            }
        }
    }
}

package com.example.swp.suiyiliao.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理（BaseAppCompatActivity、BaseActivity创建时加入，销毁时移除）
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> mActivities = new ArrayList<Activity>();

    private AppManager() {
    }

    /**
     * The instance is created lazily on the first call.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterating a copy allows removing from the list inside the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<Activity>(mActivities)) {
            activity.finish();
        }
        // The list is cleared here, so removals triggered later by the finished activities find
        // nothing.
        mActivities.clear();
    }
}

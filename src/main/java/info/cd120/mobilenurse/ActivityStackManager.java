/*
 * Holds a weak reference to one activity behind a lazily created singleton, so the stored activity
 * can still be garbage-collected. UserSession.handleLoginExpired reads it to decide whether a
 * dialog can be shown.
 */
package info.cd120.mobilenurse;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityStackManager {

    private WeakReference<Activity> currentActivity;

    private ActivityStackManager() {
    }

    public static ActivityStackManager get() {
        return ActivityStackManager.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        // 静态初始化器，由JVM来保证线程安全
        private static ActivityStackManager instance = new ActivityStackManager();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Returns null both when nothing was ever set and when the activity has already been
     * collected.
     */
    public Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        } else {
            return null;
        }
    }

}

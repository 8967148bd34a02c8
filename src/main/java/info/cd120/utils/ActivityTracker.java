package info.cd120.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the latest created or resumed activity through a weak reference. UtilsLIbInitProvider
 * registers the listener; ToastUtils shows its toasts on the current activity.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> currentActivity;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Null before any activity is tracked, or after the tracked one is destroyed or collected.
     */
    public Context getCurrentContext() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            INSTANCE.currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            INSTANCE.currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (INSTANCE.getCurrentContext() == activity) {
                INSTANCE.currentActivity = null;
            }
        }
    }
}

package info.cd120.mobilenurse.common;

import android.app.Activity;
import android.os.Bundle;

import info.cd120.mobilenurse.ActivityStackManager;
import info.cd120.utils.ActivityTracker;

/**
 * Keeps ActivityStackManager's current activity up to date, for the toasts, the login-expired
 * dialog and the update dialog. The other callbacks are ActivityTracker's listener's.
 */
public final class ActivityLifecycleTracker extends ActivityTracker.ActivityLifecycleListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStackManager.get().setCurrentActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStackManager.get().setCurrentActivity(activity);
    }
}

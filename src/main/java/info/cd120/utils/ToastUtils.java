/*
 * Shows centered short toasts. show prefers the context ActivityTracker reports as current and
 * falls back to the application context set by UtilsLIbInitProvider when that is null.
 */
package info.cd120.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 管理类
 */
public class ToastUtils {

    private static Context appContext;

    static void setAppContext(Context context) {
        appContext = context;
    }

    public static void showToast(Context context, String msg, int duration, int gravity) {
        Toast toast = Toast.makeText(context, msg, duration);
        // Zero offsets place the toast exactly at the given gravity.
        toast.setGravity(gravity,0,0);
        toast.show();
    }

    public static void show(String msg) {
        Context context = ActivityTracker.getInstance().getCurrentContext();
        if (null == context) context = appContext;
        showToast(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}

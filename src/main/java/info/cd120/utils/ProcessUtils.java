/*
 * Decides whether the calling process is the app's main process. It finds its own pid among the
 * running app processes and compares that process's name with the package name.
 */
package info.cd120.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Tells the app's main process (named after the package) from its other processes.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // A missing manager, a missing process list or no matching pid all count as the main
        // process.
        return true;
    }
}

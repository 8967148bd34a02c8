/*
 * Stand-in for startup.process.check.ProcessCheck, from a helper library that no registry serves.
 * MainApplication returns before any start-up work when shouldSkipInit is true, and otherwise sets
 * up the main process or starts push in the other processes. So it skips only processes where no
 * start-up work can run: isolated service processes (android:isolatedProcess), which have no
 * storage, network or permissions of the app.
 */
package startup.process.check;

import android.app.Application;
import android.os.Build;
import android.os.Process;

public final class ProcessCheck {

    // Isolated processes run under app ids 99000-99999 (Process.FIRST/LAST_ISOLATED_UID).
    private static final int FIRST_ISOLATED_UID = 99000;
    private static final int LAST_ISOLATED_UID = 99999;
    private static final int PER_USER_RANGE = 100000;

    private ProcessCheck() {
    }

    public static boolean shouldSkipInit(Application application) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Process.isIsolated();
        }
        int appId = Process.myUid() % PER_USER_RANGE;
        return appId >= FIRST_ISOLATED_UID && appId <= LAST_ISOLATED_UID;
    }
}

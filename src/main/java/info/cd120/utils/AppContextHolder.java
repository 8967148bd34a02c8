/*
 * Keeps the application context derived from whatever context init receives, so storing it
 * statically does not hold an activity. UtilsLIbInitProvider calls init at startup.
 */
package info.cd120.utils;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder INSTANCE;
    private static Context appContext;

    private AppContextHolder() {
    }

    public static final void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static {
        AppContextHolder holder = new AppContextHolder();
        INSTANCE = holder;
    }
}

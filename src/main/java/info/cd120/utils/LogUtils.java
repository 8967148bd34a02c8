package info.cd120.utils;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils(){}

    /**
     * Logs at debug level through android.util.Log. Both arguments go to
     * Intrinsics.checkParameterIsNotNull before logging.
     */
    public static final void debug(String tag, String content) {
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Log.d(tag, content);
    }
}

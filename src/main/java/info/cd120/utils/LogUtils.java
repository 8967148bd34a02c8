package info.cd120.utils;

import android.util.Log;

public final class LogUtils {

    public static final LogUtils INSTANCE = new LogUtils();

    private LogUtils(){}

    /**
     * Logs at debug level through android.util.Log. Both arguments go to h.f.b.i_2.d before
     * logging.
     */
    public static final void debug(String tag, String content) {
        h.f.b.i_2.d(tag, "tag");
        h.f.b.i_2.d(content, "content");
        Log.d(tag, content);
    }
}

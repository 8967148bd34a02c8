package info.cd120.utils;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Process-wide store of serialized objects under the app cache directory, with keys passed through
 * KeyUtils.toCacheKey.
 */
public final class ObjectCache {

    public static final ObjectCache INSTANCE = new ObjectCache();

    private static d.e.a.c_2 diskCache;

    private ObjectCache(){}

    /**
     * diskCache is created only once, in <cacheDir>/obj_cache, using the app version from
     * AppUtils. 10485760 is 10 × 1024 × 1024.
     */
    private final void initCache(Context context) {
        if (diskCache == null) {
            File cacheDir = new File(context.getCacheDir(), "obj_cache");
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            diskCache = d.e.a.c_2.a(cacheDir, AppUtils.getAppVersion(context), 1, 10485760L);
        }
    }

    /**
     * Returns null when the entry is missing, unreadable or fails to deserialize. The cast to T is
     * unchecked, so an object of another type fails at the caller's assignment.
     */
    public final <T> T getObject(Context context, String key) {
        h.f.b.i_2.d(context, "context");
        h.f.b.i_2.d(key, "key");
        this.initCache(context);
        Object result = null;

        try {
            d.e.a.c_2 cache = diskCache;
            if (cache == null) {
                h.f.b.i_2.b();
            }

            // The key must go through the same transform as in putObject, or stored entries cannot
            // be found.
            InputStream inputStream = cache.f(KeyUtils.toCacheKey(key)).c(0);
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            result = objectInputStream.readObject();
        } catch (Exception e) {
            // 读取失败时返回 null
        }

        // instanceof Object is false only for null, so result passes through unchanged.
        return (T) (result instanceof Object ? result : null);
    }

    /**
     * data must be Serializable for writeObject. Any failure is printed and otherwise swallowed,
     * so the caller cannot tell whether it was stored.
     */
    public final void putObject(Context context, String key, Object data) {
        h.f.b.i_2.d(context, "context");
        h.f.b.i_2.d(key, "key");
        h.f.b.i_2.d(data, "data");
        this.initCache(context);

        try {
            d.e.a.c_2 cache = diskCache;
            if (cache == null) {
                h.f.b.i_2.b();
            }

            d.e.a.c_2.a_2 editor = cache.a(KeyUtils.toCacheKey(key));
            OutputStream outputStream = editor.a(0);
            ObjectOutputStream oos = new ObjectOutputStream(outputStream);
            oos.writeObject(data);
            editor.b();
            d.e.a.c_2 cacheToFlush = diskCache;
            if (cacheToFlush == null) {
                h.f.b.i_2.b();
            }

            cacheToFlush.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

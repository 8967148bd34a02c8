/*
 * Stores objects on disk under string keys through DiskLruCache, using Java serialization. The
 * cache opens lazily on the first getObject or putObject and stays in a static field, and each key
 * first passes through KeyUtils.toCacheKey. Reads return null on any failure, and writes print
 * failures instead of throwing.
 */
package info.cd120.utils;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectCache {

    public static final ObjectCache INSTANCE = new ObjectCache();

    private static DiskLruCache diskCache;

    private ObjectCache(){}

    private final void initCache(Context context) {
        if (diskCache == null) {
            File cacheDir = new File(context.getCacheDir(), "obj_cache");
            if(!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            try {
                // Opened with the app version, one value per entry and a 10485760-byte (10 MiB)
                // limit; DiskLruCache discards stored entries when the version changes. An
                // IOException here escapes as a RuntimeException, outside the callers' try blocks.
                diskCache = DiskLruCache.open(cacheDir, AppUtils.getAppVersion(context), 1, 10485760L);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final <T> T getObject(Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.initCache(context);
        Object result = null;

        try {
            DiskLruCache cache = diskCache;
            if (cache == null) {
                Intrinsics.throwNpe();
            }

            // A missing key yields a null snapshot, and the resulting NullPointerException lands
            // in the catch below, so null is returned.
            DiskLruCache.Snapshot snapshot = cache.get(KeyUtils.toCacheKey(key));
            try {
                InputStream inputStream = snapshot.getInputStream(0);
                ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
                result = objectInputStream.readObject();
                objectInputStream.close();
            } finally {
                snapshot.close();
            }
        } catch (Exception e) {
            // 读取失败时返回 null
        }

        // The cast is unchecked, so a stored object of another type fails with ClassCastException
        // only where the caller uses it.
        return (T) (result instanceof Object ? result : null);
    }

    public final void putObject(Context context, String key, Object data) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.initCache(context);

        try {
            DiskLruCache cache = diskCache;
            if (cache == null) {
                Intrinsics.throwNpe();
            }

            // edit returns null while another edit of the same key is open; that
            // NullPointerException is caught and printed like any write failure.
            DiskLruCache.Editor editor = cache.edit(KeyUtils.toCacheKey(key));
            try {
                OutputStream outputStream = editor.newOutputStream(0);
                ObjectOutputStream oos = new ObjectOutputStream(outputStream);
                oos.writeObject(data);
                oos.close();
            } catch (Exception e) {
                editor.abort();
                throw e;
            }
            editor.commit();
            DiskLruCache cacheToFlush = diskCache;
            if (cacheToFlush == null) {
                Intrinsics.throwNpe();
            }

            cacheToFlush.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

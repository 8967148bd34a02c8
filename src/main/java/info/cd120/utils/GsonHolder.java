/*
 * Hands out one Gson for the whole process: the lazy delegate calls GsonProvider on the first
 * getGson and caches the result.
 */
package info.cd120.utils;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonHolder {
    public static final GsonHolder INSTANCE;
    private static final Lazy gson$delegate;

    private GsonHolder() {}

    public final Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    static {
        INSTANCE = new GsonHolder();
        gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
    }
}

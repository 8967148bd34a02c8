package info.cd120.utils;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE;

    /**
     * Returns a new Gson on each call. GsonHolder keeps a single one through its delegate.
     */
    @Override
    public final Gson invoke(){
        return new Gson();
    }

    GsonProvider() {
        super(0);
    }


    static {
        INSTANCE = new GsonProvider();
    }
}

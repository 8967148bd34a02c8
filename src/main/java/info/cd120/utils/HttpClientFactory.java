package info.cd120.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

final class HttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public static final HttpClientFactory INSTANCE;

    /**
     * Builds a new OkHttpClient on every call, with each of the three builder settings at 60
     * seconds. Sharing one client relies on the holder in FileDownloader.
     */
    @Override
    public final OkHttpClient invoke(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        return builder.build();
    }

    HttpClientFactory() {
        super(0);
    }

    static {
        INSTANCE = new HttpClientFactory();
    }
}

package info.cd120.utils;

import java.util.concurrent.TimeUnit;

final class HttpClientFactory extends h.f.b.j_2<j.F> implements h.f.a.a_2<j.F> {

    public static final HttpClientFactory INSTANCE;

    /**
     * Builds a new j.F on every call, with each of the three builder settings at 60 seconds.
     * Sharing one client relies on the holder in FileDownloader.
     */
    @Override
    public final j.F b(){
        j.F.a_2 builder = new j.F.a_2();
        builder.a(60L, TimeUnit.SECONDS);
        builder.b(60L, TimeUnit.SECONDS);
        builder.c(60L, TimeUnit.SECONDS);
        return builder.a();
    }

    HttpClientFactory() {
        super(0);
    }

    static {
        INSTANCE = new HttpClientFactory();
    }
}

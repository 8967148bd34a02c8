package info.cd120.network;

import d.d.c.q;

import j.B;
import j.F;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m.L;
import m.a.a.h_2;

public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE;
    private static HashMap<String, String> headers;

    public final <T> T createService(Class<T> service, String baseUrl) {
        List interceptors = Collections.emptyList();
        return (T) this.createServiceWithInterceptors(service, baseUrl, interceptors);
    }

    public final <T> T createServiceWithInterceptors(Class<T> service, String baseUrl, List<? extends
            B> interceptors) {
        F.a_2 clientBuilder = new F.a_2();
        clientBuilder.a(60L, TimeUnit.SECONDS);
        clientBuilder.b(60L, TimeUnit.SECONDS);
        clientBuilder.c(60L, TimeUnit.SECONDS);
        clientBuilder.a(HeaderInterceptor.INSTANCE);
        for (B interceptor : interceptors) {
            clientBuilder.a(interceptor);
        }

        if (ApiClient.instance.isDebugEnabled()) {
            j.b.a_2 loggingInterceptor = new j.b.a_2(new HttpLogger());
            loggingInterceptor.a(j.b.a_2.a_3.BODY);
            clientBuilder.a(loggingInterceptor);
        }

        L.a_2 retrofitBuilder = new L.a_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.a(m.b.a.a_2.a(new q()));
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(clientBuilder.a());
        return retrofitBuilder.a().a(service);
    }

    private RetrofitFactory() {
    }

    public final void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public static final HashMap getHeaders(RetrofitFactory factory) {
        return headers;
    }

    static {
        RetrofitFactory factory = new RetrofitFactory();
        INSTANCE = factory;
        headers = new HashMap();
    }
}

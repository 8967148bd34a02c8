package info.cd120.mobilenurse.data.network;

import d.d.c.q;
import d.d.c.r;

import support.internal.i_2;

import info.cd120.mobilenurse.data.ApiService;

import j.F;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import m.L;
import m.a.a.h_2;

public final class ApiServiceFactory {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    private ApiServiceFactory() {
    }

    public final <T> T create(Class<T> service, String baseUrl) {
        i_2.d(service, "service");
        i_2.d(baseUrl, "baseUrl");
        // Null extra headers means only the token and version headers are added.
        return this.create(service, baseUrl, null);
    }

    /**
     * Builds a new serializer, HTTP client and service on every call; nothing is cached between
     * calls.
     */
    public final <T> T create(Class<T> service, String baseUrl, HashMap<String, String> extraHeaders) {
        i_2.d(service, "service");
        i_2.d(baseUrl, "baseUrl");
        // StringAdapter makes null String fields serialize as "" instead of JSON null.
        r builder = (new r()).a(String.class, new StringAdapter());
        q gson = builder.a();

        F.a_2 builderOk = new F.a_2();
        // Connect, read and write-style timeouts are all set to 60 seconds.
        builderOk.a(60, TimeUnit.SECONDS);
        builderOk.b(60, TimeUnit.SECONDS);
        builderOk.c(60, TimeUnit.SECONDS);
        builderOk.a(ApiService.HfProfileInterceptor.instance);
        builderOk.b(new HeaderInterceptor(extraHeaders));

        F client = builderOk.a();

        L.a_2 retrofitBuilder = new L.a_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.a(m.b.a.a_2.a(gson));
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(client);
        return retrofitBuilder.a().a(service);
    }
}

package info.cd120.network;

import j.B;
import j.J;
import j.O;
import j.z;

import java.util.Iterator;
import java.util.Map;

final class HeaderInterceptor implements B {
    public static final HeaderInterceptor INSTANCE;

    @Override
    public final O intercept(B.a_2 chain) {
        J request = chain.S();
        z.a_2 headersBuilder = request.c().a();
        Iterator iterator = RetrofitFactory.getHeaders(
                RetrofitFactory.INSTANCE).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            headersBuilder.a((String)entry.getKey(), (String) entry.getValue());
        }

        J.a_2 requestBuilder = request.f();
        requestBuilder.a(headersBuilder.a());
        return chain.a(requestBuilder.a());
    }

    private HeaderInterceptor() {
    }

    static {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        INSTANCE = interceptor;
    }
}

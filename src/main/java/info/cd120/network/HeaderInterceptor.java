/*
 * OkHttp interceptor that copies each entry of RetrofitFactory's shared header map onto every
 * outgoing request before passing it down the chain. The map is read on each call, not when the
 * client is built, so headers added through ApiClient.addHeader later still reach services created
 * earlier.
 */
package info.cd120.network;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Iterator;
import java.util.Map;

final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE;

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        Iterator iterator = RetrofitFactory.getHeaders(
                RetrofitFactory.INSTANCE).entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // set replaces any header of the same name already on the request, so a shared header
            // wins over one the service method supplied.
            headersBuilder.set((String)entry.getKey(), (String) entry.getValue());
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.headers(headersBuilder.build());
        return chain.proceed(requestBuilder.build());
    }

    private HeaderInterceptor() {
    }

    static {
        HeaderInterceptor interceptor = new HeaderInterceptor();
        INSTANCE = interceptor;
    }
}

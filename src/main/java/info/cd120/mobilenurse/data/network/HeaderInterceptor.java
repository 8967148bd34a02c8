/*
 * Rewrites each outgoing request's headers: the current session token and a fixed app version are
 * set on every request, then any extra headers given at construction.
 */
package info.cd120.mobilenurse.data.network;

import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.UserSession;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class HeaderInterceptor implements Interceptor {
    final HashMap extraHeaders;

    HeaderInterceptor(HashMap extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Headers.Builder headers = request.headers().newBuilder();
        MainApplication.getAppContext();
        // The token is read per request, so a new login takes effect without rebuilding the
        // client.
        headers.set("accessToken", UserSession.INSTANCE.getToken());
        headers.set("AppVersion", "2.1.6");

        Map extra = this.extraHeaders;
        if (extra != null) {
            // set replaces any existing value, so extra entries override the defaults above; keys
            // and values must be Strings or the casts throw.
            for (Map.Entry entry : (Set<Map.Entry>) extra.entrySet()) {
                headers.set((String) entry.getKey(), (String) entry.getValue());
            }
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.headers(headers.build());
        return chain.proceed(requestBuilder.build());
    }
}

package info.cd120.mobilenurse.data.network;

import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.UserSession;

import j.B;
import j.J;
import j.O;
import j.z;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Adds the current token, a fixed app version and any extra headers to every outgoing request.
 */
final class HeaderInterceptor implements B {
    final HashMap extraHeaders;

    HeaderInterceptor(HashMap extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    @Override
    public final O intercept(B.a_2 chain) {
        J request = chain.S();
        z.a_2 headers = request.c().a();
        MainApplication.getAppContext();
        // Token is read per request, so a new login applies without rebuilding the client.
        headers.a("accessToken", UserSession.INSTANCE.getToken());
        headers.a("AppVersion", "2.1.6");

        Map extra = this.extraHeaders;
        if (extra != null) {
            // Extra headers go in after the defaults; keys and values must be Strings or the casts
            // throw.
            for (Map.Entry entry : (Set<Map.Entry>) extra.entrySet()) {
                headers.a((String) entry.getKey(), (String) entry.getValue());
            }
        }

        J.a_2 requestBuilder = request.f();
        requestBuilder.a(headers.a());
        return chain.a(requestBuilder.a());
    }
}

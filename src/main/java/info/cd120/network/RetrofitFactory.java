/*
 * Builds Retrofit service proxies, each on a new OkHttpClient with 60-second timeouts, Gson
 * conversion and RxJava2 call adapters. Interceptors run in the order added: the shared header
 * interceptor first, then caller-supplied ones, then, when ApiClient reports debug enabled, a
 * body-level logger writing to a fresh HttpLogger. putHeader fills the static map that
 * HeaderInterceptor reads on every request.
 */
package info.cd120.network;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    public static final RetrofitFactory INSTANCE;
    private static HashMap<String, String> headers;

    public final <T> T createService(Class<T> service, String baseUrl) {
        // With an empty list, the client has only the header interceptor and, in debug, the
        // logger.
        List interceptors = Collections.emptyList();
        return (T) this.createServiceWithInterceptors(service, baseUrl, interceptors);
    }

    public final <T> T createServiceWithInterceptors(Class<T> service, String baseUrl, List<? extends
            Interceptor> interceptors) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(HeaderInterceptor.INSTANCE);
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }

        // Added last, so the log shows each request after the shared headers and any caller
        // interceptors have changed it.
        if (ApiClient.instance.isDebugEnabled()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so callers must include
        // it.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(clientBuilder.build());
        return retrofitBuilder.build().create(service);
    }

    private RetrofitFactory() {
    }

    /**
     * A later put with the same key replaces the earlier value for all subsequent requests.
     */
    public final void putHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Returns the shared map itself, so HeaderInterceptor sees every putHeader entry at request
     * time.
     */
    public static final HashMap getHeaders(RetrofitFactory factory) {
        return headers;
    }

    static {
        RetrofitFactory factory = new RetrofitFactory();
        INSTANCE = factory;
        headers = new HashMap();
    }
}

/*
 * Builds a Retrofit implementation of a service interface with a new Gson, OkHttp client and
 * Retrofit instance on every create call, so nothing is cached or shared between returned
 * services. Gson parses responses using StringAdapter for String values, and service methods can
 * return RxJava 2 types.
 */
package info.cd120.mobilenurse.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.mobilenurse.data.ApiService;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    private ApiServiceFactory() {
    }

    public final <T> T create(Class<T> service, String baseUrl) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        // Passing null means HeaderInterceptor adds only its fixed headers.
        return this.create(service, baseUrl, null);
    }

    public final <T> T create(Class<T> service, String baseUrl, HashMap<String, String> extraHeaders) {
        Intrinsics.checkParameterIsNotNull(service, "service");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        GsonBuilder builder = (new GsonBuilder()).registerTypeAdapter(String.class, new StringAdapter());
        Gson gson = builder.create();

        OkHttpClient.Builder builderOk = new OkHttpClient.Builder();
        builderOk.connectTimeout(60, TimeUnit.SECONDS);
        builderOk.readTimeout(60, TimeUnit.SECONDS);
        builderOk.writeTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run once per call before the network interceptor, which runs
        // for each network request, including redirects and retries.
        builderOk.addInterceptor(ApiService.HfProfileInterceptor.instance);
        builderOk.addNetworkInterceptor(new HeaderInterceptor(extraHeaders));

        OkHttpClient client = builderOk.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, as in the nurse/ path
        // ApiClient passes.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(client);
        return retrofitBuilder.build().create(service);
    }
}

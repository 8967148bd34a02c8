/*
 * Exposes one shared client that forwards header registration and service creation to
 * RetrofitFactory. addHeader returns the client so calls can be chained, and the private debug
 * flag, which starts as true, decides whether RetrofitFactory attaches body logging.
 */
package info.cd120.network;

public final class ApiClient {
    public static final ApiClient instance;

    public final ApiClient addHeader(String key, String value) {
        RetrofitFactory.INSTANCE.putHeader(key, value);
        return this;
    }

    public final <T> T createService(Class<T> service, String baseUrl) {
        return RetrofitFactory.INSTANCE.createService(service, baseUrl);
    }

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    private ApiClient() {
    }

    static {
        ApiClient client = new ApiClient();
        instance = client;
    }

    private static boolean debugEnabled = true;
}

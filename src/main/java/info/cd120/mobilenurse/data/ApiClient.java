/*
 * Holds one process-wide API service built for the nurse path under the configured API prefix,
 * plus the host URL; updateToken swaps in a freshly built service and passes the token to the
 * separate network ApiClient's addHeader under the name accessToken.
 */
package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.data.network.ApiServiceFactory;

public final class ApiClient {

    public final static ApiClient instance = new ApiClient();

    private static String baseUrl = AppConfig.apiPrefix + "nurse/";
    private static String hostUrl = AppConfig.hostUrl;

    private static ApiService apiService = ApiServiceFactory.instance.create(ApiService.class, baseUrl);

    private ApiClient() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final void updateToken(String token) {
        apiService = ApiServiceFactory.instance.create(ApiService.class, baseUrl, null);
        info.cd120.network.ApiClient.instance.addHeader("accessToken", token);
    }

    public final ApiService getApiService() {
        return apiService;
    }

    public final String getHostUrl() {
        return hostUrl;
    }

}

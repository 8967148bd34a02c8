package info.cd120.mobilenurse.common;

import android.app.Application;
import android.content.Context;

/**
 * Server addresses of the chosen environment (0 测试, 1 预发布, 2 正式) and the app code chosen by
 * name (HHTAPP, HHTTEST). The choice is kept in preferences; ApiClient reads the addresses once,
 * so a new choice applies from the next start. The hosts are a setting: the system property
 * "nurse.server" (e.g. http://127.0.0.1:8080/) points every environment at one server; without it
 * the environment's placeholder host is used.
 */
public final class AppConfig {

    private static final String ENVIRONMENT_KEY = "environment_key";
    private static final String APP_CODE_KEY = "app_code_key";
    private static final String[] HOSTS = {
            "https://test.nurse.example/", "https://pre.nurse.example/", "https://nurse.example/"};

    /** Tencent IM SDKAppID (placeholder). */
    public static int appId = 0;
    public static String appCode = "HHTAPP";
    /** Prefix of the API paths; ApiClient adds "nurse/". */
    public static String apiPrefix = HOSTS[2];
    /** Host of the H5 pages. */
    public static String hostUrl = HOSTS[2];
    /** Server address handed to the Flutter pages. */
    public static String serverUrl = HOSTS[2];
    /** Address whose requests marked "BackEnd: HF" go to the profile service. */
    public static String sBaseUrl = HOSTS[2];

    private static Application application;

    private AppConfig() {
    }

    public static void init(Application app) {
        application = app;
        appCode = Prefs.getString2(app, APP_CODE_KEY, appCode);
        apply(getEnvironment(app));
    }

    /** This build lets the tester switch environments on the login screen. */
    public static boolean isProduction() {
        return false;
    }

    public static int getEnvironment(Context context) {
        return Prefs.getInt2(context, ENVIRONMENT_KEY, 0);
    }

    public static void setEnvironment(Context context, int environment) {
        Prefs.putInt2(context, ENVIRONMENT_KEY, environment);
        apply(environment);
    }

    /** Chooses the app code that every request carries. */
    public static void setEnvironmentName(String name) {
        appCode = name;
        if (application != null) {
            Prefs.putString2(application, APP_CODE_KEY, name);
        }
    }

    private static void apply(int environment) {
        String host = System.getProperty("nurse.server", HOSTS[Math.max(0, Math.min(environment, 2))]);
        apiPrefix = host;
        hostUrl = host;
        serverUrl = host;
        sBaseUrl = host + "nurse/";
    }
}

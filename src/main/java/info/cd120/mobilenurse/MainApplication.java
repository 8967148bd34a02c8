/*
 * Application entry point that splits setup by process and defers most SDK setup. onCreate first
 * stores the instance behind getAppContext. In the main process it then only prepares config, the
 * notification channel and activity tracking; other processes start push instead. Map, statistics,
 * push, live-room and IM setup happen later in initSdks, which SplashActivity.navigateToMain calls
 * once the splash and privacy step ends. initIM also logs a user who is still signed in back in to
 * IM.
 */
package info.cd120.mobilenurse;

import android.app.Application;
import android.content.Context;

import base.app.BaseApplication;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.tencent.qcloud.xiaozhibo.LiveManager;

import info.cd120.im.ImManager;
import info.cd120.mobilenurse.common.ActivityLifecycleTracker;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.common.CrashLogger;
import info.cd120.mobilenurse.common.FlutterNavigationChannel;
import info.cd120.mobilenurse.common.ImStatusCallback;
import info.cd120.mobilenurse.common.NotificationHelper;
import info.cd120.mobilenurse.common.PushInit;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.utils.ProcessUtils;

import startup.process.check.ProcessCheck;

public class MainApplication extends BaseApplication {

    /**
     * Set at the start of onCreate, so getAppContext returns null only before the Application is
     * created.
     */
    private static Application instance;

    public static Context getAppContext() {
        return instance;
    }

    public static void initSdks(Context context) {

        CrashLogger.Builder logConfig = CrashLogger.builder();
        logConfig.setDebugMode(false);
        logConfig.setReportEnabled(true);
        logConfig.setUploadEnabled(false);

        // Every SDK gets the application context, even when the caller passes an activity.
        Context appContext = context.getApplicationContext();

        FlutterNavigationChannel.INSTANCE.init(appContext);
        SDKInitializer.initialize(appContext);

        StatService.setAuthorizedState(appContext, true);
        StatService.start(appContext);

        PushInit.initUmeng(appContext);

        initLive(appContext);

        initIM();
    }

    private static void initIM() {
        // 初始化
        ImManager.INSTANCE.init(instance, AppConfig.appId);
        ImManager.INSTANCE.initOss(
                "YOUR_OSS_ACCESS_KEY_ID",
                "YOUR_OSS_ACCESS_KEY_SECRET",
                "http://oss-cn-shenzhen.aliyuncs.com",
                // The bucket is a setting, like AppConfig's hosts.
                System.getProperty("nurse.oss.bucket", "YOUR_OSS_BUCKET"));
        ImManager.INSTANCE.initService("EHOS_NURSE_DOC", ApiClient.instance.getBaseUrl());
        ImManager.INSTANCE.setStatusCallback(ImStatusCallback.INSTANCE);
        ImManager.INSTANCE.setSessionCallback(new ImNotificationFactory());
        ImManager.INSTANCE.setEventHandler(new AcceptAllMessageFilter());
        // A nurse still logged in from an earlier start logs in to IM again.
        LoginRes.SdkLoginBean sdkLogin = UserSession.INSTANCE.getLoginInfo().getSdkLogin();
        // Runs only when SDK credentials are stored and a token exists; UserSession.isLoggedIn
        // treats an empty token as logged out.
        if (sdkLogin != null && UserSession.INSTANCE.isLoggedIn()) ImManager.INSTANCE.login(sdkLogin.getThirdSdkAccount(), sdkLogin.getSig());
    }

    private static void initLive(Context context) {
        LiveManager.getLiveManager().initLiveRoom(context.getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Returning here skips all process-specific setup; instance is already set, so
        // getAppContext still works.
        if (ProcessCheck.shouldSkipInit(this)) {
            return;
        }
        // 判断是否运行在主进程中
        if (ProcessUtils.isMainProcess(this)) {
            AppConfig.init(instance);
            NotificationHelper.INSTANCE.createChannel(this);
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        } else {
            PushInit.initSdks(instance);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}

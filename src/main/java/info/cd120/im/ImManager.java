/*
 * A process-wide singleton that keeps IM configuration in static fields and exposes it through
 * chainable setup calls and getters. init stores the application context and, only in the main
 * process, starts the IM SDK, registers MessageManager as message listener, opens IMDatabase and
 * creates the notification channel. initOss needs init to have run first, since it builds the
 * uploader from the stored context. Listener add and remove calls go straight to MessageManager,
 * and login and logout2 keep userId and loggedIn in step with the SDK login result.
 */
package info.cd120.im;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.callback.MessageConverter;
import info.cd120.im.callback.MessageFilter;
import info.cd120.im.callback.MessageUpdateListener;
import info.cd120.im.callback.NotifyInfoProvider;
import info.cd120.im.callback.TimMessageFilter;
import info.cd120.im.message.EmptyTimCallback;
import info.cd120.im.message.ImSyncApi;
import info.cd120.im.message.MessageManager;
import info.cd120.network.ApiClient;
import info.cd120.utils.NotificationHelper;
import info.cd120.utils.OssUploader;

public final class ImManager {
    /**
     * This is the only instance, because the constructor is private. All state is static, so every
     * caller shares the same values.
     */
    public static final info.cd120.im.ImManager INSTANCE = new ImManager();
    public static OssUploader ossHelper;
    public static Context context;
    public static ImSyncApi imService;
    /**
     * bucketName and userId start as empty strings rather than null, so their getters return ""
     * before initOss or a successful login.
     */
    private static String bucketName = "";
    private static String appCode;
    private static String userId = "";
    private static String sessionToken = "";
    private static MessageFilter statusCallback;
    private static MessageConverter dataCallback;
    private static NotifyInfoProvider sessionCallback;
    private static TimMessageFilter eventHandler;
    private static TIMUserStatusListener userStatusListener;
    private static boolean loggedIn;

    private ImManager() {
    }

    /**
     * Static accessor for the status listener, used by ImSdkListener. It returns null when no
     * listener is set, and the caller checks for that.
     */
    public static final TIMUserStatusListener getUserStatusListener(info.cd120.im.ImManager manager) {
        return userStatusListener;
    }

    public final info.cd120.im.ImManager init(Context ctx, int imAppId) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");

        // The application context is kept rather than ctx, so the static field does not hold an
        // activity past its lifetime.
        Context applicationContext = ctx.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "ctx.applicationContext");
        context = applicationContext;

        // In any other process only context is set, and the SDK, database and notification channel
        // stay uninitialized there.
        if (SessionWrapper.isMainProcess(context)) {// Main process

            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(4);
            V2TIMManager.getInstance().initSDK(context, imAppId, config, new ImSdkListener());

            TIMManager.getInstance().addMessageListener(MessageManager.INSTANCE);

            IMDatabase.Companion.init(context);

            NotificationHelper.INSTANCE.createChannel(context, "聊天消息");
        }
        return this;
    }

    /**
     * Stores appCode in the static field and builds the sync API client for baseUrl. getImService
     * returns null until this runs.
     */
    public final info.cd120.im.ImManager initService(String appCode, String baseUrl) {
        Intrinsics.checkParameterIsNotNull(appCode, "appCode");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        this.appCode = appCode;
        imService = ApiClient.instance.createService(ImSyncApi.class, baseUrl);
        return this;
    }

    public final info.cd120.im.ImManager initOss(String accessKey, String secretKey, String endPoint, String bucketName) {
        Intrinsics.checkParameterIsNotNull(accessKey, "ossAccessKey");
        Intrinsics.checkParameterIsNotNull(secretKey, "ossSecretKey");
        Intrinsics.checkParameterIsNotNull(endPoint, "ossEndPoint");
        Intrinsics.checkParameterIsNotNull(bucketName, "ossBucketName");

        // Uses the context saved by init, so calling initOss before init passes a null context to
        // the uploader.
        ossHelper = new OssUploader(context, accessKey, secretKey, endPoint);
        this.bucketName = bucketName;
        return this;
    }

    public final String getAppCode() {
        return appCode;
    }

    /**
     * Accepts null and so clears the callback, as setDataCallback and setSessionCallback also do;
     * setEventHandler throws on null instead.
     */
    public final void setStatusCallback(MessageFilter value) {
        statusCallback = value;
    }

    public final void addListener(MessageUpdateListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        MessageManager.INSTANCE.addListener(listener);
    }

    public final void setDataCallback(MessageConverter dataCallback) {
        info.cd120.im.ImManager.dataCallback = dataCallback;
    }

    public final void setSessionCallback(NotifyInfoProvider sessionCallback) {
        info.cd120.im.ImManager.sessionCallback = sessionCallback;
    }

    public final void setEventHandler(TimMessageFilter handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        eventHandler = handler;
    }

    public final MessageFilter getStatusCallback() {
        return statusCallback;
    }

    public final void removeListener(MessageUpdateListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        MessageManager.INSTANCE.removeListener(listener);
    }

    public final Context getContext() {
        return context;
    }

    public final NotifyInfoProvider getSessionCallback() {
        return sessionCallback;
    }

    public final ImSyncApi getImService() {
        return imService;
    }

    public final TimMessageFilter getEventHandler() {
        return eventHandler;
    }

    public final String getBucketName() {
        return bucketName;
    }

    public final OssUploader getOssHelper() {
        return ossHelper;
    }

    public final MessageConverter getDataCallback() {
        return dataCallback;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * Logs in to the IM service with the login answer's SDK account and signature
     * (LoginRes.SdkLoginBean thirdSdkAccount / sig); userId is set once the service accepts them.
     */
    public final void login(final String imUserId, String userSig) {
        TIMManager.getInstance().login(imUserId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // On failure only the flag is cleared, and userId keeps any earlier value.
                loggedIn = false;
            }

            @Override
            public void onSuccess() {
                // userId changes only after the SDK reports success, and it takes the id captured
                // when login was called.
                userId = imUserId;
                loggedIn = true;
            }
        });
    }

    /**
     * State is reset right after the logout request is issued, without waiting for its callback.
     */
    public final void logout2() {
        TIMManager.getInstance().logout(new EmptyTimCallback());
        loggedIn = false;
        userId = "";
    }
}

/*
 * Singleton that keeps the signed-in state in preferences: a token under "token_key" and the login
 * reply as JSON under "login_info_key". A non-empty token is what counts as logged in.
 * saveLoginInfo writes both, refreshes ApiClient's token, logs in to IM and opens the main tab.
 * clearSession empties the token and logs out of IM. getLoginInfo parses the JSON behind a
 * weak-reference cache that saveLoginInfo resets.
 */
package info.cd120.mobilenurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import info.cd120.im.ImManager;
import info.cd120.mobilenurse.common.FlutterNavigationChannel;
import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.user.LoginActivity;
import info.cd120.utils.DialogUtils;
import info.cd120.utils.GsonHolder;

import java.lang.ref.WeakReference;

public final class UserSession {
    public final boolean isDoctor() {
        // Role 1 is treated as doctor.
        return getLoginInfo().getRole() == 1;
    }

    /**
     * 是否已经登录
     */
    public final boolean isLoggedIn() {
        String loginToken = getToken();
        // Example: after clearSession the token is "", its length is 0, and this returns false.
        return (loginToken.length() > 0);
    }

    // 默认参数形式：mask 第 1 位表示未传 index，此时使用 -1
    public static void openMainTab$default(UserSession session, int index, int mask, Object unused) {
        // Bit 1 of mask marks index as omitted: saveLoginInfo passes (0, 1), and 1 & 1 = 1 gives
        // openMainTab(-1).
        session.openMainTab((mask & 1) != 0 ? -1 : index);
    }

    public final void openMainTab(int i) {
        MainActivity.MainLauncher launcher = MainActivity.launcher;
        Context context = MainApplication.getAppContext();
        launcher.startAtIndex(context, i);
    }

    /**
     * 清除登录数据
     */
    public final void clearSession() {
        saveToken("");
        ImManager imManager = ImManager.INSTANCE;
        imManager.logout2();
    }

    public final void saveLoginInfo(LoginRes loginRes) {
        String json = GsonHolder.INSTANCE.getGson().toJson(loginRes);
        Prefs.putString2(MainApplication.getAppContext(), "login_info_key", json);
        // 清理掉老的缓存
        cachedLoginInfo = null;
        ApiClient apiClient = ApiClient.instance;
        String token = loginRes.getToken();
        apiClient.updateToken(token);
        String token2 = loginRes.getToken();
        saveToken(token2);
        // IM login with the SDK account and signature of this login.
        LoginRes.SdkLoginBean sdkLogin = loginRes.getSdkLogin();
        // When the reply carries no SDK credentials, IM login is skipped but the token is still
        // saved.
        if (sdkLogin != null) ImManager.INSTANCE.login(sdkLogin.getThirdSdkAccount(), sdkLogin.getSig());
        openMainTab$default(this, 0, 1, null);
    }

    public final void updateHeadPortrait(String str) {
        LoginRes loginInfo = getLoginInfo();
        // Changes the cached object in place, so the cache matches the JSON written next without
        // being cleared.
        loginInfo.setHeadPortrait(str);
        String json = GsonHolder.INSTANCE.getGson().toJson(loginInfo);
        Prefs.putString2(MainApplication.getAppContext(), "login_info_key", json);
    }

    private final void saveToken(String str) {
        Prefs.putString2(MainApplication.getAppContext(), "token_key", str);
    }

    /**
     * Weak so the parsed object may be collected; a miss simply re-reads and re-parses the stored
     * JSON.
     */
    private static WeakReference<LoginRes> cachedLoginInfo;

    public final LoginRes getLoginInfo() {
        WeakReference<LoginRes> weakReference = cachedLoginInfo;
        LoginRes loginRes;
        if (weakReference != null) {
            loginRes = weakReference.get();
        } else {
            loginRes = null;
        }
        if (loginRes == null) {
            Context context = MainApplication.getAppContext();
            // The "{}" default yields an empty LoginRes instead of null before any login is saved.
            String str = Prefs.getString2(context, "login_info_key", "{}");
            LoginRes loginRes2 = GsonHolder.INSTANCE.getGson().fromJson(str, LoginRes.class);
            cachedLoginInfo = new WeakReference<>(loginRes2);
            loginRes = loginRes2;
        }
        if (loginRes == null) {
            throw new NullPointerException();
        }
        return loginRes;
    }

    /**
     * 获取登录Token
     *
     * @return 返回空字符串表示未登录
     */
    public final String getToken() {
        String token = Prefs.getString2(MainApplication.getAppContext(), "token_key", "");
        return token;
    }

    /**
     * 启动登录界面
     */
    public final void openLoginActivity() {
        Context context = MainApplication.getAppContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
        // removes the task's existing activities so the login screen stands alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static final UserSession INSTANCE = new UserSession();

    /**
     * 登录过期：清除登录数据并提示重新登录
     */
    public final void handleLoginExpired() {
        boolean loggedIn = isLoggedIn();
        // A second expiry report finds the token already emptied and stops here, so repeated
        // reports show no second dialog.
        if (!loggedIn) {
            return;
        }
        INSTANCE.clearSession();
        ActivityStackManager stackManager = ActivityStackManager.get();
        Activity activity = stackManager.getCurrentActivity();
        // The dialog needs a live activity; without one the login screen is opened directly.
        if (activity != null && !activity.isFinishing()) {
            DialogUtils.showDialog(activity, "温馨提示", "登录过期，请重新登录", "确定", ReLoginClickListener.instance, null, null, false);
        } else {
            INSTANCE.openLoginActivity();
        }
    }

    public final void clearDataAndLogout() {
        // 清除session，然后跳转到登录界面
        FlutterNavigationChannel channel = FlutterNavigationChannel.INSTANCE;
        // Sends the "ClearData" method over the Flutter navigation channel before the native
        // session is cleared and login opens.
        FlutterNavigationChannel.invokeMethod$default(channel, "ClearData", null, 2, null);
        clearSession();
        INSTANCE.openLoginActivity();
    }

    private UserSession() {
    }
}

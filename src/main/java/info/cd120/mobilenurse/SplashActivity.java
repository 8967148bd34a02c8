/*
 * Full-screen start screen that decides between the privacy dialog and the main flow. On first
 * launch it shows the dialog at once with version -1 and records the server's version in the
 * background. On later launches it queries the version and gives the request 3 seconds before
 * SkipSplashRunnable moves on. Every path that continues goes through navigateToMain, which clears
 * the first-launch flag, starts the SDKs, routes to the main tab or to login and finishes this
 * activity.
 */
package info.cd120.mobilenurse;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import info.cd120.mobilenurse.common.AppUpdater;
import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.QueryPrivacyVersionReq;
import info.cd120.mobilenurse.ui.agreement.PrivacyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashActivity extends AppCompatActivity {

    /**
     * Holds the current privacy-version request; both checkPrivacyAndLoad branches assign it
     * before the skip runnable is posted.
     */
    Disposable disposable;

    /**
     * Pref key under which the accepted or recorded privacy version is stored as an int.
     */
    private final String mPrivacyVersionKey = "privacy_version_key";
    /**
     * Pref key whose default of true marks a first launch; navigateToMain writes false.
     */
    private final String mIsFirstLaunchKey = "splash_first_launch_sp_key";

    private boolean mIsFirstLaunch = true;

    private final Lazy<Handler> mHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);

    private final Runnable mSkipSplashRunnable = new SkipSplashRunnable(this);

    final Handler getMHandler() {
        return mHandler$delegate.getValue();
    }

    final String getPrivacyVersionKey() {
        return mPrivacyVersionKey;
    }

    final Runnable getMSplashRunnable() {
        return mSkipSplashRunnable;
    }

    @Override
    public void onBackPressed() {
        // 用户在应用启动阶段不允许按back键来退出程序
    }

    /**
     * 依据隐私协议版本决定弹窗
     *
     * @param newVersion   版本号，-1 表示不保存版本号
     */
    final void showPrivacyDialogWithVersion(int newVersion) {
        // The callback gets the dialog itself so it can dismiss it after an agreement.
        PrivacyDialog dialog = new PrivacyDialog();
        dialog.setResultCallback(new PrivacyDialogCallback(this, newVersion, dialog));
        dialog.show(this);
    }

    /**
     * 检查隐私协议版本，决定弹窗或进入主页
     */
    private final void checkPrivacyAndLoad() {
        mIsFirstLaunch = Prefs.getBoolean2(this, mIsFirstLaunchKey, true);
        // On first launch only the dialog decides when to navigate, so no skip timer is posted and
        // query errors are ignored.
        if (mIsFirstLaunch) {
            showPrivacyDialogWithVersion(-1);
            disposable = ApiClient.instance.getApiService()
                    .queryPrivacyVersion(new QueryPrivacyVersionReq())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PrivacyVersionSuccessConsumer(this),
                            IgnoreErrorConsumer.INSTANCE);

        } else {
            // 非首次启动
            disposable = ApiClient.instance.getApiService()
                    .queryPrivacyVersion(new QueryPrivacyVersionReq())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PrivacyVersionResponseConsumer(this),
                            new PrivacyVersionErrorConsumer(this));

            Handler handler = getMHandler();
            Runnable runnable = mSkipSplashRunnable;
            // If no reply arrives within 3000 ms, SkipSplashRunnable disposes the request and
            // navigates; a reply that arrives first removes this runnable.
            handler.postDelayed(runnable, 3000L);
        }
    }

    final void navigateToMain() {
        // From here on, later starts take the version-check path instead of the immediate dialog.
        Prefs.putBoolean2(this, mIsFirstLaunchKey, false);
        MainApplication.initSdks(getApplicationContext());
        // For a logged-in user the stored login is saved again, which refreshes ApiClient's token,
        // logs in to IM and opens the main tab; otherwise the login screen opens.
        if (UserSession.INSTANCE.isLoggedIn()) {
            UserSession session = UserSession.INSTANCE;
            session.saveLoginInfo(session.getLoginInfo());
        } else {
            UserSession session = UserSession.INSTANCE;
            session.openLoginActivity();
        }
        AppUpdater appUpdater = AppUpdater.INSTANCE;
        appUpdater.checkVersion2();
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes it.
        setupFullscreenWindow();
        setContentView(R.layout.activity_splash);

        checkPrivacyAndLoad();
    }

    private final void setupFullscreenWindow() {
        // 设置全屏展示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Display-cutout mode exists from API 28; SHORT_EDGES lets the layout extend into a notch.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            Window window2 = getWindow();
            window2.setAttributes(attributes);
            Window window3 = getWindow();
            View decorView = window3.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    // 布局位于状态栏下方
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // 全屏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending reply from reaching its consumers after the activity is
        // destroyed.
        Disposable current = disposable;
        if (current != null) {
            current.dispose();
        }
    }

}

/*
 * Drives SplashActivity under Robolectric through first launch, privacy consent, routing and the
 * version check, against the shared test server that the class hook starts. Each test builds a
 * fresh SplashActivity and reaches its privacy dialog through privacyDialog(). It then clicks
 * through the dialog and reads the outcome from three places: the intents nextStarted() pops, the
 * values stored through Prefs, and the SDK singletons set up on consent. Static state such as
 * cached engines, SDK fields and server settings can outlive a single test in the sandbox. Tests
 * that depend on that state reset it first or put it back in a finally block.
 */
package info.cd120.mobilenurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.mobstat.StatService;
import com.tencent.qcloud.xiaozhibo.LiveManager;
import com.umeng.message.PushAgent;

import info.cd120.im.ImManager;
import info.cd120.mobilenurse.common.AppUpdater;
import info.cd120.mobilenurse.common.FlutterNavigationChannel;
import info.cd120.mobilenurse.common.Prefs;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.agreement.ForceUpdateDialog;
import info.cd120.mobilenurse.ui.user.LoginActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.NurseServer;

/** Jobs J1-J4 and J8: start, privacy dialog, SDK start after consent, routing, version check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs once per class, so the server address and storage properties are set before any test's
     * application reads them.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** The privacy dialog's page "finishes loading" (no web on this host), which arms its buttons. */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = dialog.findViewById(R.id.web);
        // Passes the URL the WebView was last asked to load, so the client sees the same URL a
        // real load would report.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return dialog;
    }

    private static Intent nextStarted() {
        // Pops the next started intent, so each call consumes one; a later call sees the following
        // start, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class of owner, not its superclasses, so the
        // field must be declared there.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void j1_j3_startShowsPrivacyDialogAndAgreeStartsSdks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The application must already have registered this notification channel by the time the
        // test body runs.
        assertNotNull(nm.getNotificationChannel("info.cd120.mobilenurse.channel_id"));
        // No SDK runs before consent (earlier tests in this sandbox may have started them).
        FlutterEngineCache.getInstance().put("engine_id", null);
        // With statistics authorization off, start leaves isStarted false; that is the baseline
        // the check after the dialog relies on.
        StatService.setAuthorizedState(app, false);
        StatService.start(app);
        ImManager.imService = null;
        // The token the stubbed push agent will report; the agree path is expected to store it
        // under the deviceId preference, which the wait below polls for.
        PushAgent.setDeviceToken("umeng-device-1");

        // setup() runs the activity through create, start and resume, so the splash is already the
        // tracked current activity and its privacy dialog is shown.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(splash.get(), ActivityStackManager.get().getCurrentActivity());
        Dialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        assertNull(FlutterEngineCache.getInstance().get("engine_id"));
        assertFalse(StatService.isStarted());

        dialog.findViewById(R.id.agree).performClick();
        // Agreeing starts the SDKs asynchronously; polling until the device token is stored lets
        // the checks that follow see a finished start-up.
        Idle.until(() -> "umeng-device-1".equals(Prefs.getString2(app, "deviceId", "")));

        FlutterEngine engine = FlutterEngineCache.getInstance().get("engine_id");
        assertNotNull(engine);
        // The first call recorded on the hht/navigation channel must be this one, which shows the
        // channel is bound to the cached engine's Dart executor.
        FlutterNavigationChannel.INSTANCE.invokeMethod("ServerUrl", "x");
        assertEquals("ServerUrl", engine.getDartExecutor().getSentCalls("hht/navigation").get(0).method);
        assertTrue(StatService.isStarted());
        assertEquals("PushMessageHandler", PushAgent.getInstance(app).getMessageHandler().getClass().getSimpleName());
        assertEquals("umeng-device-1", Prefs.getString2(app, "deviceId", ""));
        // LiveManager keeps its context in a private field, read by reflection; non-null means it
        // was initialised on consent.
        assertNotNull(field(LiveManager.getLiveManager(), "context"));
        assertNotNull(ImManager.INSTANCE.getImService());
        assertNotNull(ImManager.INSTANCE.getOssHelper());
        assertTrue(ImManager.INSTANCE.getSessionCallback() instanceof ImNotificationFactory);
        // The first-launch flag is cleared only on agree; j2 checks that it stays at its default
        // after a refusal.
        assertFalse(Prefs.getBoolean2(app, "splash_first_launch_sp_key", true));
        // With no stored login, the splash routes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Clears the static token so later tests do not inherit it.
        PushAgent.setDeviceToken(null);
    }

    @Test
    public void j2_disagreeOffersAgainOrExit() {
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Disagree does not exit straight away; it opens a second AlertDialog whose message must
        // contain the consent-required text.
        privacyDialog().findViewById(R.id.disagree).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(android.R.id.message)).getText().toString().contains("需要同意隐私协议"));
        // The negative button means exit: the splash finishes and no activity is started.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.get().isFinishing());
        Intent unexpected = nextStarted();
        // The unexpected intent's toString is the failure message, so a wrong start shows what was
        // started.
        assertNull(unexpected == null ? null : unexpected.toString(), unexpected);
        // A refusal leaves the first-launch flag at its default of true, so the next launch shows
        // the dialog again.
        assertTrue(Prefs.getBoolean2(app, "splash_first_launch_sp_key", true));

        // Next launch: the dialog again; this time agree on the second prompt.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = privacyDialog();
        dialog.findViewById(R.id.disagree).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button on the second prompt counts as agreement: the privacy dialog closes
        // and routing goes to LoginActivity, as in j1.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j4_laterStartRoutesByStoredLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the app as already launched and agreed to privacy version 1, with the server also
        // reporting 1, so the splash skips the dialog and only routes.
        Prefs.putBoolean2(app, "splash_first_launch_sp_key", false);
        Prefs.putInt2(app, "privacy_version_key", 1);
        TestServer.get().setText("nurse_privacy_agreement_version", "1");
        // Starting with no session makes the first route go to login.
        UserSession.INSTANCE.clearSession();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Routing waits for the server's privacy-version answer, hence polling for a started
        // activity instead of reading it at once.
        assertTrue(Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        TestLogin.login();
        // Drops any pending started intent, so the next check sees only the splash's own route.
        nextStarted();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(Idle.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // A saved login routes to MainActivity instead of login.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A newer privacy version on the server brings the dialog back.
        TestServer.get().setText("nurse_privacy_agreement_version", "2");
        // Server version 2 is above the stored 1; the finally block puts 1 back because every test
        // in the sandbox shares the server.
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // The dialog appears only after the version answer, so the wait looks for the newest
            // dialog that holds the web view.
            assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.web) != null));
            privacyDialog().findViewById(R.id.agree).performClick();
            // Agreeing stores the server's newer version, so the next launch with version 2 will
            // not ask again.
            assertEquals(2, Prefs.getInt2(app, "privacy_version_key", 0));
        } finally {
            TestServer.get().setText("nurse_privacy_agreement_version", "1");
        }
    }

    @Test
    public void j8_versionCheckOffersUpdateAndForcesIt() {
        NurseServer server = TestServer.get();
        // With these values the update dialog is optional (cancel visible); with both first values
        // at 2.2.0 below, it is forced (cancel and close hidden).
        server.setVersions("2.2.0", "2.1.6", "http://127.0.0.1/hht.apk", "修复若干问题");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            privacyDialog().findViewById(R.id.agree).performClick();
            // The login screen runs the version check, so it is built from the intent the splash
            // started.
            Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup();
            // The check answers asynchronously; polling continues until a ForceUpdateDialog is the
            // newest dialog.
            assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog));
            ForceUpdateDialog dialog = (ForceUpdateDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
            dialog.findViewById(R.id.cancel).performClick();
            assertFalse(dialog.isShowing());

            server.setVersions("2.2.0", "2.2.0", "http://127.0.0.1/hht.apk", "必须更新");
            AppUpdater.INSTANCE.checkVersion2();
            // The wait compares against the earlier dialog, so it ends only when a new one has
            // been shown.
            assertTrue(Idle.until(() -> ShadowDialog.getLatestDialog() != dialog));
            ForceUpdateDialog forced = (ForceUpdateDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.cancel).getVisibility());
            assertEquals(View.GONE, forced.findViewById(R.id.close).getVisibility());
            // Update shows progress and queues a DownloadManager request; the download id
            // AppUpdater keeps finds that request, and its title is checked.
            forced.findViewById(R.id.update).performClick();
            assertEquals(View.VISIBLE, forced.findViewById(R.id.progress).getVisibility());
            DownloadManager dm = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
            assertEquals("华护通最新版", shadowOf(shadowOf(dm).getRequest(AppUpdater.INSTANCE.getDownloadId())).getTitle());
        } finally {
            // Puts back the versions the other tests expect.
            server.setVersions("2.1.6", "2.1.6", "https://static.example/app/hht.apk", "");
        }
    }
}

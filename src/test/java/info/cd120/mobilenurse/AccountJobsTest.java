/*
 * Runs the account screens under Robolectric against the shared test server: LoginActivity for the
 * SMS code, login and environment switch, MainActivity for an expired token, and SettingActivity
 * for logout. Screens are built with Robolectric.buildActivity and input goes in through
 * EditText.setText. Results are read from toasts, dialogs, the started-activity queue and
 * UserSession. Asynchronous answers are awaited with Idle.until, which spins the main looper until
 * a condition holds.
 */
package info.cd120.mobilenurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import info.cd120.im.ImManager;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.user.LoginActivity;
import info.cd120.mobilenurse.ui.user.settings.SettingActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.NurseServer;

/** Jobs J5-J7, J9, J10: SMS code, SMS login, environment switch, login expired, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Pops the next Intent from the application's started-activity queue, or null when it is
     * empty; each call consumes one.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clears the session first so LoginActivity opens logged out; setup drives the activity
     * through create, start and resume.
     */
    private static LoginActivity loginScreen() {
        UserSession.INSTANCE.clearSession();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void j5_smsCodeWithResendCountdownAndBadNumberRefused() {
        NurseServer server = TestServer.get();
        LoginActivity screen = loginScreen();
        TextView getCode = screen.findViewById(R.id.getcode);
        // A seven-digit number is refused locally with a toast, and the button stays enabled.
        type(screen, R.id.phone, "1380000");
        getCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());

        type(screen, R.id.phone, "13800000051");
        getCode.performClick();
        // After a valid number the button disables, and the server holds a code for that number.
        assertTrue(Idle.until(() -> !getCode.isEnabled()));
        assertNotNull(server.smsCode("13800000051"));
        // Two simulated seconds in, the label shows the countdown suffix; after sixty more the
        // button is enabled again with its original label.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());
        assertEquals("发送验证码 >", getCode.getText().toString());
    }

    @Test
    public void j6_smsLoginNeedsAgreementThenOpensMain() {
        NurseServer server = TestServer.get();
        LoginActivity screen = loginScreen();
        type(screen, R.id.phone, "13800000061");
        screen.findViewById(R.id.getcode).performClick();
        // Waits for both the server code and the disabled button, so the code read next is already
        // there.
        assertTrue(Idle.until(() -> server.smsCode("13800000061") != null && !screen.findViewById(R.id.getcode).isEnabled()));
        type(screen, R.id.code, server.smsCode("13800000061"));
        // Logging in without the agreement box ticked only shows a toast and leaves no session.
        screen.findViewById(R.id.login_btn).performClick();
        assertEquals("请勾选服务协议", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.INSTANCE.isLoggedIn());

        // Ticking cb and logging in saves the session, starts MainActivity and finishes the login
        // screen. IM then logs in with the server's user id for the account.
        screen.findViewById(R.id.cb).performClick();
        screen.findViewById(R.id.login_btn).performClick();
        assertTrue(Idle.until(() -> UserSession.INSTANCE.isLoggedIn()));
        assertEquals("13800000061", UserSession.INSTANCE.getLoginInfo().getAccountNo());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(Idle.until(() -> ImManager.INSTANCE.getUserId().equals(server.account("13800000061").userId)));
    }

    @Test
    public void j7_environmentSwitchOnLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        LoginActivity screen = loginScreen();
        // The form is the first child of container; its own first child opens the environment
        // chooser dialog.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        try {
            form.getChildAt(0).performClick();
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Picking item 1 stores environment 1; picking item 4 on the second opening sets
            // appCode.
            items.performItemClick(null, 1, 1);
            ShadowLooper.idleMainLooper();
            assertEquals(1, AppConfig.getEnvironment(app));

            form.getChildAt(0).performClick();
            AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
            again.getListView().performItemClick(null, 4, 4);
            ShadowLooper.idleMainLooper();
            assertEquals("HHTTEST", AppConfig.appCode);
        } finally {
            // The finally block restores environment 0 and the name HHTAPP, so later tests see the
            // defaults even when an assertion fails.
            AppConfig.setEnvironment(app, 0);
            AppConfig.setEnvironmentName("HHTAPP");
        }
    }

    @Test
    public void j9_loginExpiredAnswerLeadsToLoginScreen() {
        LoginRes stale = TestLogin.login();
        // The saved session carries a token the server rejects, so MainActivity's first request
        // comes back as expired.
        stale.setToken("expired-token");
        UserSession.INSTANCE.saveLoginInfo(stale);
        // Discards one pending start, so the later queue checks see only what follows.
        nextStarted();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Idle.until(() -> !UserSession.INSTANCE.isLoggedIn()));
        AlertDialog dialog = TestDialogs.withMessage("登录过期，请重新登录");
        // Drains every start the main screen made before the expiry answer, so the next Intent is
        // the one from the dialog button.
        while (nextStarted() != null) {
            // what the main screen started before the answer came
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void j10_logoutFromSettings() {
        // The SDKs are set up for the application before login, so IM logs in and the user id
        // becomes non-empty.
        MainApplication.initSdks(RuntimeEnvironment.getApplication());
        TestLogin.login();
        nextStarted();
        assertTrue(Idle.until(() -> !ImManager.INSTANCE.getUserId().isEmpty()));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // Confirms the logout dialog's positive button, then idles the looper so the logout runs.
        TestDialogs.withMessage("是否退出登录？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Logout must send ClearData as the last call on the hht/navigation channel of the cached
        // engine engine_id, empty the token and IM user id, and start LoginActivity.
        List<MethodCall> calls = FlutterEngineCache.getInstance().get("engine_id").getDartExecutor()
                .getSentCalls("hht/navigation");
        assertEquals("ClearData", calls.get(calls.size() - 1).method);
        assertEquals("", UserSession.INSTANCE.getToken());
        assertEquals("", ImManager.INSTANCE.getUserId());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

package info.cd120.mobilenurse.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.ui.user.settings.AboutUsActivity;
import info.cd120.mobilenurse.ui.user.settings.ConsultSettingActivity;
import info.cd120.mobilenurse.ui.user.settings.ModifyPwdActivity;
import info.cd120.mobilenurse.ui.user.settings.SettingActivity;
import info.cd120.utils.FileUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import stubs.server.NurseServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private static final String PHONE = TestLogin.PHONE;

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static NurseServer server() {
        return TestServer.get();
    }

    /** Logged in, with the SDKs started as SplashActivity does before any logged-in screen. */
    private static SettingActivity openSettings() {
        MainApplication.initSdks(RuntimeEnvironment.getApplication());
        TestLogin.login();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Opens the screen a settings row starts. */
    private static <T extends Activity> T openFrom(Activity from, int row, Class<T> screen) {
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The message of the alert dialog on screen, or null. */
    private static String alertMessage() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !latestAlert().isShowing()) {
            return null;
        }
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J43: the cache size is shown and cleared after confirming; About us shows the version and links. */
    @Test
    public void settingsClearsCacheAndShowsAboutUs() throws IOException {
        File cache = new File(FileUtils.getCacheDirectory(RuntimeEnvironment.getApplication()));
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "old.tmp"))) {
            out.write(new byte[3072]);
        }
        SettingActivity settings = openSettings();
        assertNotEquals("0 B", text(settings, R.id.cache));
        settings.findViewById(R.id.clear_root).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "0 B".equals(text(settings, R.id.cache)));
        assertFalse(new File(cache, "old.tmp").exists());
        assertEquals("清除缓存成功", alertMessage());

        AboutUsActivity about = openFrom(settings, R.id.aboutus, AboutUsActivity.class);
        assertEquals("v2.1.6", text(about, R.id.version));
        about.findViewById(R.id.privacy).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/privacy.html"));
    }

    private static ConsultSettingActivity openConsult() {
        ConsultSettingActivity consult = openFrom(openSettings(), R.id.consult, ConsultSettingActivity.class);
        Wait.until(() -> ((EditText) consult.findViewById(R.id.order_limit)).length() > 0);
        return consult;
    }

    private static boolean editable(Activity consult) {
        return consult.findViewById(R.id.order_limit).isEnabled();
    }

    /** J44: the consult setting loads, a row tap unlocks it, save sends it and locks it again. */
    @Test
    public void consultSettingLoadsEditsAndSaves() {
        server().mine.setProfile(PHONE, 1, "");
        JsonObject before = server().mine.consultSetting(PHONE);
        ConsultSettingActivity consult = openConsult();
        assertEquals(before.get("serviceNum").getAsString(), text(consult, R.id.reply_limit));
        assertEquals(before.get("goodsStatus").getAsInt() == 0, ((Switch) consult.findViewById(R.id.consult_button)).isChecked());
        assertFalse(editable(consult));

        consult.findViewById(R.id.order_root).performClick();
        assertTrue(editable(consult));
        ((EditText) consult.findViewById(R.id.order_limit)).setText("15");
        ((Switch) consult.findViewById(R.id.consult_button)).setChecked(true);
        assertTrue(shadowOf(consult).clickMenuItem(R.id.tv));
        Wait.until(() -> !editable(consult));
        JsonObject after = server().mine.consultSetting(PHONE);
        assertEquals(15, after.get("maxOrdersPerDay").getAsInt());
        assertEquals(0, after.get("goodsStatus").getAsInt());
    }

    /** Consult setting: an empty value is refused on the phone; a refused save keeps the fields open. */
    @Test
    public void consultSettingLocksOnlyOnSuccess() {
        server().mine.setProfile(PHONE, 2, "");
        ConsultSettingActivity consult = openConsult();
        int limit = server().mine.consultSetting(PHONE).get("maxOrdersPerDay").getAsInt();
        consult.findViewById(R.id.time_root).performClick();
        ((EditText) consult.findViewById(R.id.time_limit)).setText("");
        shadowOf(consult).clickMenuItem(R.id.tv);
        assertEquals("请输入1-99自动结束时长", ShadowToast.getTextOfLatestToast());

        ((EditText) consult.findViewById(R.id.time_limit)).setText("45");
        ((EditText) consult.findViewById(R.id.order_limit)).setText(String.valueOf(limit + 1));
        ((Switch) consult.findViewById(R.id.consult_button)).setChecked(true);
        shadowOf(consult).clickMenuItem(R.id.tv);
        Wait.until(() -> "个人资料审核通过后才能开通在线咨询".equals(alertMessage()));
        assertTrue(editable(consult));
        assertEquals(limit, server().mine.consultSetting(PHONE).get("maxOrdersPerDay").getAsInt());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ModifyPwdActivity openModifyPwd() {
        ModifyPwdActivity modify = openFrom(openSettings(), R.id.modify, ModifyPwdActivity.class);
        assertEquals("通过绑定手机：138****0001验证", text(modify, R.id.hint));
        modify.findViewById(R.id.getcode).performClick();
        Wait.until(() -> !modify.findViewById(R.id.getcode).isEnabled());
        return modify;
    }

    private static void enter(Activity modify, String code, String pwd, String again) {
        ((EditText) modify.findViewById(R.id.code)).setText(code);
        ((EditText) modify.findViewById(R.id.pwd)).setText(pwd);
        ((EditText) modify.findViewById(R.id.pwd_again)).setText(again);
        modify.findViewById(R.id.btn).performClick();
    }

    /** J45: an SMS code to the bound phone, the new password twice, then the app logs out. */
    @Test
    public void modifyPasswordWithSmsCodeThenLogsOut() throws Exception {
        ModifyPwdActivity modify = openModifyPwd();
        assertTrue(text(modify, R.id.getcode).endsWith("s后重新获取"));
        enter(modify, server().smsCode(PHONE), "nurse2024", "nurse2024");
        Wait.until(() -> md5("nurse2024").equals(server().mine.passwordHash(PHONE)));
        Wait.until(() -> !UserSession.INSTANCE.isLoggedIn());
    }

    /** Modify password: short or different passwords are refused on the phone, a wrong code by the server. */
    @Test
    public void modifyPasswordRefusals() throws Exception {
        String old = server().mine.passwordHash(PHONE);
        ModifyPwdActivity modify = openModifyPwd();
        enter(modify, server().smsCode(PHONE), "abc", "abc");
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        enter(modify, server().smsCode(PHONE), "abcdef", "abcdeg");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        String wrong = server().smsCode(PHONE).equals("000000") ? "111111" : "000000";
        enter(modify, wrong, "abcdef", "abcdef");
        Wait.until(() -> "验证码错误".equals(alertMessage()));
        assertEquals(old, server().mine.passwordHash(PHONE));
        assertTrue(UserSession.INSTANCE.isLoggedIn());
    }
}

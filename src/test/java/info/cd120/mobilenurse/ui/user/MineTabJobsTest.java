/*
 * Tests of the fourth tab of MainActivity, found as its UserFragment. They check the nurse name
 * and organisation it shows, which activity each row starts, and whether the live row is enabled.
 * Before opening the tab, each test sets the live flag for the account on the stub server, and
 * openMineTab logs in before building the activity.
 */
package info.cd120.mobilenurse.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.MsgActivity;
import info.cd120.mobilenurse.ui.schedule.ScheduleManageActivity;
import info.cd120.mobilenurse.ui.user.secure.SecureReportActivity;
import info.cd120.mobilenurse.ui.user.settings.SettingActivity;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.xiaozhibo.login.LiveTypeChooseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** The Mine tab's view, after a tap on the fourth tab of a freshly started MainActivity. */
    private static View openMineTab(MainActivity[] out) {
        Wait.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabContainer);
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        out[0] = main;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** J40: the Mine tab shows the nurse and her organisation, its rows open their screens; liveSig enables live. */
    @Test
    public void mineTabShowsNurseRowsAndLive() {
        TestServer.get().mine.allowLive(TestLogin.PHONE, true);
        MainActivity[] main = new MainActivity[1];
        View mine = openMineTab(main);
        // With the flag allowed, the live row becomes enabled only once the server's answer
        // arrives, so the test polls for it.
        Wait.until(() -> mine.findViewById(R.id.live).isEnabled());
        String name = TestServer.get().account(TestLogin.PHONE).name;
        assertEquals(name, ((TextView) mine.findViewById(R.id.name)).getText().toString());
        // The organisation name is the one seeded by the stub server for this account.
        assertEquals("测试护理中心", ((TextView) mine.findViewById(R.id.address)).getText().toString());
        // rows and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each step sees only the start caused by its own row.
        int[] rows = {R.id.settings, R.id.info, R.id.schedule, R.id.secure, R.id.header_msg, R.id.live};
        Class<?>[] screens = {SettingActivity.class, ProfileActivity.class, ScheduleManageActivity.class,
                SecureReportActivity.class, MsgActivity.class, LiveTypeChooseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            mine.findViewById(rows[i]).performClick();
            Intent next = shadowOf(main[0]).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /** Mine tab: without a live signature the live row stays disabled. */
    @Test
    public void liveRowStaysDisabledWithoutSignature() {
        TestServer.get().mine.allowLive(TestLogin.PHONE, false);
        View mine = openMineTab(new MainActivity[1]);
        // Enablement cannot be awaited when the row must stay disabled, so the test lets pending
        // work settle and then asserts once.
        Wait.settle();
        assertFalse(mine.findViewById(R.id.live).isEnabled());
    }
}

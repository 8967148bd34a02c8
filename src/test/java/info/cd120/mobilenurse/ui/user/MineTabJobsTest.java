package info.cd120.mobilenurse.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.user.settings.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** J40: the Mine tab shows the nurse and her organisation; the live row follows liveSig. */
    @Test
    public void mineTabShowsNurseAndEnablesLive() {
        TestServer.get().mine.allowLive(TestLogin.PHONE, true);
        TestLogin.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabContainer);
        tabs.getChildAt(3).performClick();
        Wait.until(() -> main.findViewById(R.id.live) != null && main.findViewById(R.id.live).isEnabled());
        String name = TestServer.get().account(TestLogin.PHONE).name;
        assertEquals(name, ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals("测试护理中心", ((TextView) main.findViewById(R.id.address)).getText().toString());
        main.findViewById(R.id.settings).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}

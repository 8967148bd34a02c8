package info.cd120.mobilenurse.ui.nurse;

import static info.cd120.mobilenurse.ui.nurse.NurseTesting.await;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.login;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.orders;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.row;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.MsgActivity;
import stubs.server.OrderRoutes;

import static org.robolectric.Shadows.shadowOf;

/** J19-J21: the Order tab, its to-accept list and its accepted list. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NurseTesting.layout(main.getWindow().getDecorView());
        return main;
    }

    /** J19: tab 0 greets the nurse, its tabs switch the two pages, the bell opens the messages. */
    @Test
    public void homeTabGreetsAndSwitchesPages() {
        login();
        MainActivity main = startMain();

        TextView greeting = main.findViewById(R.id.greeting);
        assertTrue(greeting.getText().toString(), greeting.getText().toString().endsWith("，护士0001护士"));
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.tab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab1).performClick();
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.header_msg).performClick();
        assertEquals(MsgActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J20: the to-accept list shows the server's orders; accept and refuse leave the list. */
    @Test
    public void toAcceptListAcceptsAndRefuses() {
        String me = login();
        OrderRoutes.Order first = orders().addOrder("hospital_nursing", "院内护理A", 600);
        OrderRoutes.Order second = orders().addOrder("hospital_nursing", "院内护理B", 600);
        MainActivity main = startMain();
        View page = child(main, UnacceptFragment.class).requireView();
        await("orders listed", () -> shows(page, "院内护理A") && shows(page, "院内护理B"));

        row(page, "院内护理A").findViewById(R.id.accept_btn).performClick();
        await("accepted", () -> !shows(page, "院内护理A"));
        assertEquals(me, first.acceptedBy);
        assertEquals(2, first.status);
        ViewPager pager = main.findViewById(R.id.pager);
        await("accepted page shown", () -> pager.getCurrentItem() == 1);

        row(page, "院内护理B").findViewById(R.id.refuse_btn).performClick();
        await("refused", () -> !shows(page, "院内护理B"));
        assertTrue(second.refusedBy.contains(me));
        assertEquals("待接单拒绝", second.lastAction("nurse_refuse_event")
                .getAsJsonObject("actionData").get("refuseReason").getAsString());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return (T) c;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}

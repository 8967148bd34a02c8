/*
 * Robolectric tests that drive MainActivity's home page, to-accept list and accepted list against
 * the shared in-process TestServer. Each test logs in, seeds the server with courses, orders,
 * goods or services, starts the main screen, then taps views and waits with await until the views
 * and the server's OrderRoutes records agree. Rows are found by their visible text through
 * NurseTesting helpers, and buttons inside a row are tapped either by id or by label with click.
 * Started activities are read from the activity shadow's queue, which is drained first wherever
 * earlier taps may already have queued some.
 */
package info.cd120.mobilenurse.ui.nurse;

import static info.cd120.mobilenurse.ui.nurse.NurseTesting.await;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.child;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.click;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.login;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.orders;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.row;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.shows;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.MsgActivity;
import info.cd120.mobilenurse.ui.agreement.CostSheetDialog;
import info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport;
import info.cd120.mobilenurse.ui.schedule.ScheduleActivity;
import stubs.server.OrderRoutes;

import static org.robolectric.Shadows.shadowOf;

/** J19-J21: the Order tab, its to-accept list and its accepted list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NurseTesting.TALL)
public class OrderListJobsTest {

    @BeforeClass
    public static void server() {
        // Called only for its effect, so the shared server exists before any test starts an
        // activity; the returned instance is not kept.
        TestServer.get();
    }

    /**
     * J19: tab 0 greets the nurse, lists the courses to study (a row opens the Flutter course
     * page), its tabs switch the two pages, the bell opens the messages.
     */
    @Test
    public void homeTabGreetsAndSwitchesPages() {
        login();
        // The Dart executor is fetched before the main screen starts, so the course row's launch
        // can later be read back from it with lastSent.
        DartExecutor dart = KnowledgeTestSupport.flutter();
        String course = TestServer.get().knowledge.addCourse("居家护理规范", 3, 0f, "护理证书");
        TestServer.get().knowledge.setStudy(TestLogin.PHONE, course, 2, 50);
        MainActivity main = startMain();

        TextView greeting = main.findViewById(R.id.greeting);
        // Only the suffix is checked; the text in front of the name is not fixed by this test.
        assertTrue(greeting.getText().toString(), greeting.getText().toString().endsWith("，护士0001护士"));
        View hint = main.findViewById(R.id.hint_ll);
        // The course list arrives from the server after the screen starts, so the test waits for
        // it instead of reading the views at once.
        await("courses", () -> shows(hint, "居家护理规范"));
        assertTrue(shows(row(hint, "居家护理规范"), "进行中"));
        row(hint, "居家护理规范").performClick();
        String route = (String) KnowledgeTestSupport.lastSent(dart, "initialRoute");
        // Only the prefix up to the course id is compared, so any further fields in the route's
        // JSON are left open.
        assertTrue(route, route.startsWith("hht_picc?{\"curriculumId\":\"" + course + "\""));
        main.findViewById(R.id.start).performClick();
        // Idling the main looper for a second lets work posted with a delay after the tap run
        // before the visibility check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, hint.getVisibility());

        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.tab2).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab1).performClick();
        assertEquals(0, pager.getCurrentItem());

        // Drains every activity queued so far, so the next getNextStartedActivity returns the one
        // the bell tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        main.findViewById(R.id.header_msg).performClick();
        assertEquals(MsgActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J20: the to-accept list shows the server's orders with their distance and the services
     * row; accept and refuse leave the list; the header opens the schedule.
     */
    @Test
    public void toAcceptListAcceptsAndRefuses() {
        String me = login();
        OrderRoutes.Order first = orders().addOrder("hospital_nursing", "院内护理A", 600);
        OrderRoutes.Order second = orders().addOrder("hospital_nursing", "院内护理B", 600);
        TestServer.get().mine.addService(TestLogin.PHONE, "wound_care", "伤口护理");
        // A fixed network fix is installed as the location source, so the list can compute a
        // distance for each order.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(30.64);
        fix.setLongitude(104.07);
        LocationClient.setSource(fix);
        // Granting both location permissions up front lets the screen ask for a fix without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main;
        try {
            main = startMain();
        } finally {
            LocationClient.setSource(null);
        }
        View page = child(main, UnacceptFragment.class).requireView();
        // The list counts as loaded only once both orders and the nurse's services row are shown.
        await("orders listed", () -> shows(page, "院内护理A") && shows(page, "院内护理B") && shows(page, "伤口护理"));
        // The distance label is computed by the app from the installed fix and the order's place
        // on the server.
        assertTrue(shows(row(page, "院内护理A"), "957米"));

        row(page, "院内护理A").findViewById(R.id.accept_btn).performClick();
        // The accepted row must leave the to-accept list, and the server must record this nurse as
        // the acceptor with status 2.
        await("accepted", () -> !shows(page, "院内护理A"));
        assertEquals(me, first.acceptedBy);
        assertEquals(2, first.status);
        ViewPager pager = main.findViewById(R.id.pager);
        // After an accept, the pager is expected to move to the accepted page, item 1.
        await("accepted page shown", () -> pager.getCurrentItem() == 1);

        row(page, "院内护理B").findViewById(R.id.refuse_btn).performClick();
        await("refused", () -> !shows(page, "院内护理B"));
        assertTrue(second.refusedBy.contains(me));
        // The refuse action is read back from the order's action log, and its reason must be the
        // fixed refuse text.
        assertEquals("待接单拒绝", second.lastAction("nurse_refuse_event")
                .getAsJsonObject("actionData").get("refuseReason").getAsString());

        page.findViewById(R.id.schedule).performClick();
        assertEquals(ScheduleActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** J21: the accepted list: an action button, the cost sheet, paying an add-on another way. */
    @Test
    public void acceptedListActsOnOrders() {
        String me = login();
        OrderRoutes.Order going = orders().addAcceptedOrder(me, "home_nursing", "居家护理甲", 2);
        orders().addAcceptedOrder(me, "home_nursing", "居家护理乙", 5);
        // The list shows both the order that is set off and the one carrying an add-on, so the
        // test waits for both rows.
        OrderRoutes.Order serving = orders().addAcceptedOrder(me, "home_nursing", "居家护理丙", 4);
        String gauze = orders().addGoods("D1", 2, "无菌纱布", "10片", 12.5, "包");
        OrderRoutes.Addition addOn = orders().addAddition(serving, Collections.singletonMap(gauze, 2));
        MainActivity main = startMain();
        main.findViewById(R.id.tab2).performClick();
        View page = child(main, AcceptFragment.class).requireView();
        await("orders listed", () -> shows(page, "居家护理甲") && shows(page, "居家护理丙"));

        click(row(page, "居家护理甲"), "出发");
        // The tap has to change the server's status to 3 and the row's label together; either one
        // alone does not end the wait.
        await("set off", () -> going.status == 3 && shows(row(page, "居家护理甲"), "已出发"));

        row(page, "居家护理乙").findViewById(R.id.total_price_item).performClick();
        // The cost sheet dialog opens after the tap, so the test waits until the latest dialog is
        // a CostSheetDialog.
        await("cost sheet", () -> ShadowDialog.getLatestDialog() instanceof CostSheetDialog);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(sheet, "居家护理乙"));
        // The sheet is dismissed so it does not stay on top of the list for the remaining taps.
        ShadowDialog.getLatestDialog().dismiss();

        // 25.0 matches the goods' 12.5 from addGoods times the quantity 2 in the addition's map.
        assertTrue(shows(row(page, "居家护理丙"), "待支付25.0"));
        click(row(page, "居家护理丙"), "其他途径支付");
        // Paying another way has to set the addition's status to 14 and relabel the same amount as
        // paid.
        await("paid", () -> addOn.status == 14 && shows(row(page, "居家护理丙"), "已支付25.0"));
    }

    /** J21: the accepted list's pages: phone call, nursing form, review. */
    @Test
    public void acceptedListOpensItsPages() {
        String me = login();
        OrderRoutes.Order going = orders().addAcceptedOrder(me, "home_nursing", "居家护理甲", 2);
        // The phone number is set before the screen starts, so the list loads it with the order.
        going.telPhone = "13900000009";
        OrderRoutes.Order done = orders().addAcceptedOrder(me, "home_nursing", "居家护理乙", 5);
        OrderRoutes.Order serving = orders().addAcceptedOrder(me, "home_nursing", "居家护理丙", 4);
        orders().addForm("NURSING_RECORDS_FORM", "护理记录单");
        // With CALL_PHONE granted, the contact tap is expected to start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = startMain();
        main.findViewById(R.id.tab2).performClick();
        View page = child(main, AcceptFragment.class).requireView();
        await("orders listed", () -> shows(page, "居家护理甲") && shows(page, "居家护理丙"));
        // Activities queued while the screen started are drained, so each later read sees only the
        // intent from its own tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }

        click(row(page, "居家护理甲"), "联系患者");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000009", call.getDataString());

        assertTrue(shows(row(page, "居家护理丙"), "未完成"));
        row(page, "居家护理丙").findViewById(R.id.report).performClick();
        // The form page starts after asynchronous work, so the test peeks until an intent is
        // queued and only then takes it.
        await("form page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("url"), form.getStringExtra("url").endsWith("orderId=" + serving.orderId));

        click(row(page, "居家护理乙"), "评价");
        // The review screen is started for a result and gets the order id and the event flow id as
        // extras.
        ShadowActivity.IntentForResult review = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CommentActivity.class.getName(), review.intent.getComponent().getClassName());
        assertEquals(done.orderId, review.intent.getStringExtra("orderId"));
        assertEquals(done.eventFlowId, review.intent.getStringExtra("flowId"));
    }
}

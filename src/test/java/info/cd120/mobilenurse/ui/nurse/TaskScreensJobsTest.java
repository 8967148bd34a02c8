/*
 * The screens of one order's service, each started on its own with start and the Intent extras it
 * reads, against the shared TestServer: the add-on picker, the task screen, the sign-in, the check
 * code, the review and the form list. Each test logs in, makes an accepted order and sets server
 * fields such as checked, completed or signTime to reach the state under test. It then taps the
 * screen and waits until the server's Order record and the views both show the result. Intents
 * that a screen starts are read from its shadow and, for the task screen, are started in turn to
 * check the next screen.
 */
package info.cd120.mobilenurse.ui.nurse;

import static info.cd120.mobilenurse.ui.nurse.NurseTesting.await;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.click;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.login;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.orders;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.root;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.shows;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.view.StarView;
import stubs.server.OrderRoutes;

/** J22-J27: the screens of one order's service, each started by its Intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NurseTesting.TALL)
public class TaskScreensJobsTest {

    @BeforeClass
    public static void server() {
        // Called only so the shared server exists before any test starts an activity.
        TestServer.get();
    }

    /** J22: add-on types become tabs, a tab's goods are picked, the add-on order is placed. */
    @Test
    public void additionPicksGoodsAndOrders() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        // Each add-on type becomes a tab, and the goods of type D1 belong to the first tab.
        orders().addAdditionType("D1", "敷料");
        orders().addAdditionType("D2", "导管");
        String gauze = orders().addGoods("D1", 2, "无菌纱布", "10片", 12.5, "包");
        orders().addGoods("D2", 2, "导尿管", "14Fr", 30, "根");
        AdditionActivity a = start(AdditionActivity.class, new Intent().putExtra("orderId", order.orderId));
        await("goods of the first tab", () -> shows(root(a), "无菌纱布"));
        // The second type's name only has to show as a tab; its goods are not expected on the
        // first page.
        assertTrue(shows(root(a), "导管"));

        click(root(a), "无菌纱布");
        // Picking one item updates the count and the total to that item's price of 12.5.
        assertTrue(shows(root(a), "选择1项"));
        assertTrue(shows(root(a), "￥12.5"));
        a.findViewById(R.id.confirm).performClick();
        await("ordered", () -> a.isFinishing());
        assertEquals(1, order.additions.size());
        assertEquals(Integer.valueOf(1), order.additions.get(0).goods.get(gauze));
        // Confirming places one addition with the gauze at quantity 1, finishes the screen and
        // returns RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** J23: the task screen counts the finished steps and ends the service; 去评价 opens the form. */
    @Test
    public void taskEndsWhenAllStepsAreDone() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        // Setting the sign-in, the check and both form flags on the server marks all four steps as
        // done.
        order.signTime = "2024-05-01 08:30:00";
        order.signLocation = "人民南路";
        order.checked = true;
        order.estimateDone = true;
        order.recordDone = true;
        NurseTaskActivity a = start(NurseTaskActivity.class, new Intent().putExtra("id", order.orderId));
        await("steps", () -> shows(root(a), "服务任务（4/4）"));
        a.findViewById(R.id.evaluate).performClick();
        Intent forms = shadowOf(a).getNextStartedActivity();
        assertEquals(FormListActivity.class.getName(), forms.getComponent().getClassName());
        // The evaluate button opens the form list for the ESTIMATE_FORM type.
        assertEquals("ESTIMATE_FORM", forms.getStringExtra("type"));

        a.findViewById(R.id.over).performClick();
        // With all steps done the end button completes the order, and its label changes to go to
        // the review.
        await("ended", () -> order.completed && shows(root(a), "去评价"));
        a.findViewById(R.id.over).performClick();
        // The second tap starts the review screen, which is started from the queued intent to
        // check that it is editable.
        CommentActivity review = start(CommentActivity.class, shadowOf(a).getNextStartedActivity());
        assertTrue(review.findViewById(R.id.input).isEnabled());
        assertEquals(View.VISIBLE, review.findViewById(R.id.submit).getVisibility());
    }

    /** J24: with a location fix the nurse signs in; the screen shows the stored sign-in. */
    @Test
    public void signInSendsTheLocation() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 2);
        BDLocation fix = new BDLocation();
        fix.setLocType(161);
        fix.setLatitude(30.64);
        fix.setLongitude(104.06);
        // The fix carries an address, and that address is what the sign-in sends as the location.
        fix.setAddr(new Address("成都市武侯区人民南路1号", "成都市"));
        LocationClient.setSource(fix);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            SignActivity a = start(SignActivity.class, new Intent().putExtra("id", order.orderId));
            // The sign button is enabled only once a fix has arrived, so the test waits for that
            // before tapping.
            await("located", () -> a.findViewById(R.id.btn_sign).isEnabled());
            a.findViewById(R.id.btn_sign).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await("signed", () -> "成都市武侯区人民南路1号".equals(order.signLocation) && shows(root(a), "已签到"));
        } finally {
            // The location source is cleared even on failure, so later tests get no fix.
            LocationClient.setSource(null);
        }
    }

    /** J25: a typed check code, and a scanned one, are checked by the server. */
    @Test
    public void checkCodeTypedOrScanned() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 3);
        CheckActivity typed = start(CheckActivity.class, new Intent().putExtra("id", order.orderId));
        ((EditText) typed.findViewById(R.id.code)).setText(order.checkCode);
        typed.findViewById(R.id.validate).performClick();
        // The right typed code marks the order as checked and finishes the screen.
        await("checked", () -> order.checked && typed.isFinishing());

        // The flag is reset so the scanned path has to set it again.
        order.checked = false;
        // CAMERA is granted so the scan button opens the scanner without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckActivity scanned = start(CheckActivity.class, new Intent().putExtra("id", order.orderId));
        scanned.findViewById(R.id.scan).performClick();
        Intent scan = shadowOf(scanned).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result is delivered by hand, with the code under the extra "data", as the
        // scanner would return it.
        shadowOf(scanned).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", order.checkCode));
        await("checked by scan", () -> order.checked && scanned.isFinishing());
    }

    /** J26: the star ratings and the text are sent as the nurse's review; 查看评价 shows it read-only. */
    @Test
    public void commentSendsTheReview() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 5);
        CommentActivity a = start(CommentActivity.class, new Intent()
                .putExtra("flowId", order.eventFlowId).putExtra("orderId", order.orderId));
        ((StarView) a.findViewById(R.id.pat_ratio)).setSelection(4);
        ((StarView) a.findViewById(R.id.env_ratio)).setSelection(3);
        ((EditText) a.findViewById(R.id.input)).setText("家属配合");
        a.findViewById(R.id.submit).performClick();
        await("reviewed", () -> order.commentJson != null && a.isFinishing());
        assertTrue(order.commentJson, order.commentJson.contains("\"patientFit\":4"));
        assertTrue(order.commentJson, order.commentJson.contains("家属配合"));
        // The review is stored on the server, and the screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Marking the order completed makes the task screen offer to show the stored review.
        order.completed = true;
        NurseTaskActivity task = start(NurseTaskActivity.class, new Intent().putExtra("id", order.orderId));
        await("reviewed task", () -> shows(root(task), "查看评价"));
        task.findViewById(R.id.over).performClick();
        CommentActivity shown = start(CommentActivity.class, shadowOf(task).getNextStartedActivity());
        EditText input = shown.findViewById(R.id.input);
        // The stored review loads asynchronously, so the test waits for its text before checking
        // that the screen is read-only.
        await("stored review", () -> input.getText().toString().equals("家属配合"));
        assertEquals(4, ((StarView) shown.findViewById(R.id.pat_ratio)).getSelection());
        assertFalse(input.isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.submit).getVisibility());
    }

    /** J27: the order's forms of a type are listed; a form opens its web page. */
    @Test
    public void formListOpensTheFormPage() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        // Forms of two types are added, and only those of the requested type should be listed.
        orders().addForm("ESTIMATE_FORM", "压疮风险评估");
        orders().addForm("NURSING_RECORDS_FORM", "护理记录");
        FormListActivity a = start(FormListActivity.class, new Intent()
                .putExtra("id", order.orderId).putExtra("type", "ESTIMATE_FORM"));
        await("forms", () -> shows(root(a), "压疮风险评估"));
        assertTrue(!shows(root(a), "护理记录"));

        click(root(a), "压疮风险评估");
        // The web page starts after asynchronous work, so the test peeks until an intent is
        // queued.
        await("web page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), web.getComponent().getClassName());
        // The page's url has to end with this order's id.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("orderId=" + order.orderId));
    }
}

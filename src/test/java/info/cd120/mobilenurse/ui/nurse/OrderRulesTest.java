/*
 * Rules under the order screens, checked against the shared TestServer: paging of the to-accept
 * list, the countdown to auto-accept, push messages that refresh the list, add-on labels and
 * actions by status, the photo limit, and the code checks before a service. Each test logs in,
 * seeds orders on the server, starts the screen it needs and then waits for the views and the
 * server's Order records to agree. Server-side fields such as status, checked or pictures are
 * changed directly in some tests to put an order into the state under test. The paging test
 * depends on the helpers loadMore and orderRows.
 */
package info.cd120.mobilenurse.ui.nurse;

import static info.cd120.mobilenurse.ui.nurse.NurseTesting.await;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.child;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.click;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.login;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.orders;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.root;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.row;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.shows;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.start;
import static info.cd120.mobilenurse.ui.nurse.NurseTesting.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.common.PushInit;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog;
import info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport;
import info.cd120.mobilenurse.view.ImageGridView;
import info.cd120.mobilenurse.view.RefreshListView;
import stubs.server.OrderRoutes;

/** Rules the order jobs rest on: paging, countdowns, push refreshes, add-on states, refused codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NurseTesting.TALL)
public class OrderRulesTest {

    @BeforeClass
    public static void server() {
        // Called only so the shared server exists before any test starts an activity.
        TestServer.get();
    }

    /** Pulls up at the end of a list and lets go, as the user does to load the next page. */
    private static void loadMore(RefreshListView list) {
        // Scrolling to the last adapter position and laying out the root view puts the list's end
        // on screen, so the 400 px drag counts as a pull-up and not as a pull-down refresh.
        RecyclerView rows = list.getRecyclerView();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        NurseTesting.layout(list.getRootView());
        KnowledgeTestSupport.drag(list, 400);
    }

    /**
     * Counts only NurseOrderListRes.Item entries, because getItems can hold other entries that are
     * not orders.
     */
    private static int orderRows(UnacceptFragment page) {
        int n = 0;
        for (Object o : page.getItems()) {
            n += o instanceof NurseOrderListRes.Item ? 1 : 0;
        }
        return n;
    }

    /** Later pages append while there are any; an empty later page steps the page back. */
    @Test
    public void toAcceptPagingStepsBackOnAnEmptyPage() {
        login();
        // 45 orders give two full pages of 20 and a third page of 5, so the fourth load has
        // nothing to return.
        for (int i = 0; i < 45; i++) {
            orders().addOrder("hospital_nursing", "院内护理" + i, 600);
        }
        MainActivity main = startMain();
        UnacceptFragment page = child(main, UnacceptFragment.class);
        await("first page", () -> orderRows(page) == 20);
        RefreshListView list = page.requireView().findViewById(R.id.list);
        loadMore(list);
        await("second page", () -> orderRows(page) == 40);
        loadMore(list);
        await("third page", () -> orderRows(page) == 45);
        // The page index is 3 after the third page has loaded.
        assertEquals(3, page.getPageIndex());
        loadMore(list);
        // An empty fourth page leaves the index at 3 instead of 4, and the footer goes back to its
        // idle prompt.
        await("empty fourth page", () -> page.getPageIndex() == 3 && shows(list, "上拉显示更多"));
        // The empty page appends nothing, so the count stays at 45.
        assertEquals(45, orderRows(page));
    }

    /** A hospital order counts down to its auto-accept, leaves the list and turns up as accepted. */
    @Test
    public void hospitalOrderIsAcceptedWhenItsTimeRunsOut() {
        String me = login();
        OrderRoutes.Order order = orders().addOrder("hospital_nursing", "院内护理", 60);
        // The order is dispatched to this nurse, which gives its row a countdown instead of the
        // usual row.
        order.dispatchedTo = me;
        MainActivity main = startMain();
        View page = child(main, UnacceptFragment.class).requireView();
        await("listed", () -> shows(page, "院内护理"));
        TextView countdown = row(page, "院内护理").findViewById(R.id.service);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second the countdown must read under a minute, matching the 60 passed to
        // addOrder.
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("00:[0-5]\\d后自动接单"));

        // Idling the main looper for 60 s runs the countdown to its end, and the row leaves the
        // list.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(shows(page, "院内护理"));
        // The server clock is moved on by the same 60 s, so the server also regards the time as up
        // when the accepted list asks.
        TestServer.get().advanceClock(60000);
        main.findViewById(R.id.tab2).performClick();
        View accepted = child(main, AcceptFragment.class).requireView();
        await("accepted", () -> shows(accepted, "院内护理"));
        assertEquals(me, order.acceptedBy);
    }

    /** J17: a push about a new order refreshes the list; one about an order taken elsewhere drops it. */
    @Test
    public void pushMessagesRefreshTheToAcceptList() throws Exception {
        login();
        OrderRoutes.Order taken = orders().addOrder("hospital_nursing", "院内护理甲", 600);
        MainActivity main = startMain();
        View page = child(main, UnacceptFragment.class).requireView();
        await("listed", () -> shows(page, "院内护理甲"));

        orders().addOrder("hospital_nursing", "院内护理乙", 600);
        // Umeng is set up before the agent is fetched, so its message handler is the app's own.
        PushInit.initUmeng(RuntimeEnvironment.getApplication());
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // A notification whose notifyCode is to-accept makes the list reload, and the order added
        // after the first load appears.
        push.getMessageHandler().handleMessage(main, new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"extra\":{\"notifyCode\":\"to-accept\"}}")));
        await("new order", () -> shows(page, "院内护理乙"));

        // The order is marked as accepted by another nurse on the server before the push names its
        // flow id.
        taken.acceptedBy = "D-other";
        push.getMessageHandler().handleMessage(main, new UMessage(new JSONObject(
                "{\"display_type\":\"custom\",\"extra\":{\"actionType\":\"refresh_to-accept\",\"eventFlowId\":\""
                        + taken.eventFlowId + "\"}}")));
        // The drop is checked right after idling the main looper, with no await, while the other
        // order must remain.
        ShadowLooper.idleMainLooper();
        assertFalse(shows(page, "院内护理甲"));
        assertTrue(shows(page, "院内护理乙"));
    }

    /** Add-on labels by status; a paid one is refunded, an unpaid one cancelled. */
    @Test
    public void addOnOrdersByStatus() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        // Priced at 10, so the quantities 1 to 4 below give the amounts 10.0 to 40.0 in the
        // labels.
        String gauze = orders().addGoods("D1", 2, "无菌纱布", "10片", 10, "包");
        OrderRoutes.Addition unpaid = orders().addAddition(order, Collections.singletonMap(gauze, 1));
        OrderRoutes.Addition paid = orders().addAddition(order, Collections.singletonMap(gauze, 2));
        // Statuses 5, 6 and 10 are set straight on the server; the first addition keeps its
        // default status and shows as unpaid.
        paid.status = 5;
        orders().addAddition(order, Collections.singletonMap(gauze, 3)).status = 6;
        orders().addAddition(order, Collections.singletonMap(gauze, 4)).status = 10;
        MainActivity main = startMain();
        main.findViewById(R.id.tab2).performClick();
        View page = child(main, AcceptFragment.class).requireView();
        await("add-ons", () -> shows(page, "待支付10.0"));
        assertTrue(shows(page, "已支付20.0"));
        assertTrue(shows(page, "已退款30.0"));
        assertTrue(shows(page, "拒绝退款40.0"));

        View paidRow = row(page, "已支付20.0");
        // A paid add-on shows no other-payment button.
        assertFalse(paidRow.findViewById(R.id.other).isShown());
        // The indicator opens the row's actions, which include the full-refund button.
        paidRow.findViewById(R.id.indicator).performClick();
        click(paidRow, "申请全额退款");
        // Asking for a refund has to move the server status to 8 and relabel the row as refunding.
        await("refund asked", () -> paid.status == 8 && shows(page, "退款中20.0"));

        row(page, "待支付10.0").findViewById(R.id.delete).performClick();
        // Deleting the unpaid add-on sets its status to 7 and removes its label from the list.
        await("cancelled", () -> unpaid.status == 7 && !shows(page, "待支付10.0"));
    }

    /** A picked photo is uploaded and recorded on the order; a seventh is refused. */
    @Test
    public void servicePhotosAreUploadedUpToSix() throws Exception {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        MainActivity main = startMain();
        main.findViewById(R.id.tab2).performClick();
        View page = child(main, AcceptFragment.class).requireView();
        await("listed", () -> shows(page, "服务照片"));
        row(page, "服务照片").findViewById(R.id.add_pic).performClick();
        // The add-photo tap is expected to open an ImagePickerDialog, so the cast holds.
        ImagePickerDialog picker = (ImagePickerDialog) ShadowDialog.getLatestDialog();
        File photo = new File(main.getCacheDir(), "wound.jpg");
        // A three-byte file in the cache directory stands as the picked photo; only its name is
        // checked after upload.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // onResult hands the path to the dialog as if it had been picked, which starts the upload.
        picker.onResult(photo.getPath());
        await("recorded", () -> order.pictures.containsKey("nurse_picture")
                && row(page, "服务照片").findViewById(R.id.image_grid).isShown());
        String url = order.pictures.get("nurse_picture").getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
        // The stored url has to end with the file's name after a hyphen.
        assertTrue(url, url.endsWith("-wound.jpg"));

        // The first stored picture is copied six times to fill the order up to the limit without
        // six uploads.
        JsonArray six = new JsonArray();
        for (int i = 0; i < 6; i++) {
            six.add(order.pictures.get("nurse_picture").getAsJsonArray().get(0));
        }
        order.pictures.put("nurse_picture", six);
        // The list is reloaded, so the server's six pictures replace what the row shows.
        child(main, AcceptFragment.class).resetAndReload();
        await("six shown", () -> ((ImageGridView) row(page, "服务照片").findViewById(R.id.image_grid)).getDatas().size() == 6);
        row(page, "服务照片").findViewById(R.id.add_pic).performClick();
        // With six shown, a seventh add is refused with a toast instead of opening the picker.
        assertEquals("只能上传6张照片", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong service code keeps the code dialog open; the right one starts the service. */
    @Test
    public void startServiceNeedsTheRightCode() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 3);
        MainActivity main = startMain();
        main.findViewById(R.id.tab2).performClick();
        View page = child(main, AcceptFragment.class).requireView();
        await("listed", () -> shows(page, "已出发"));
        click(row(page, "居家护理"), "开始服务");
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        EditText input = codeDialog.findViewById(R.id.input);

        // Setting the text alone sends the code, with no confirm tap.
        input.setText("000000");
        await("refused", () -> ShadowDialog.getLatestDialog() != codeDialog
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "校验码错误"));
        // After the wrong code, the error shows in a new dialog while the code dialog stays open
        // and the status stays at 3.
        assertTrue(codeDialog.isShowing());
        assertEquals(3, order.status);

        // The error dialog is dismissed before the right code is typed, so the next latest-dialog
        // check is not about the old error.
        ShadowDialog.getLatestDialog().dismiss();
        input.setText(order.checkCode);
        // The right code moves the status to 4, closes the code dialog and relabels the row.
        await("started", () -> order.status == 4 && !codeDialog.isShowing() && shows(page, "服务中"));
    }

    /** The check screen stays open on a wrong code; the task screen will not end with steps left. */
    @Test
    public void wrongCheckCodeAndUnfinishedTask() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        // The check screen is started on its own with the order id under the extra "id".
        CheckActivity check = start(CheckActivity.class, new Intent().putExtra("id", order.orderId));
        ((EditText) check.findViewById(R.id.code)).setText("123");
        check.findViewById(R.id.validate).performClick();
        await("refused", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "校验码错误"));
        assertFalse(check.isFinishing());
        assertFalse(order.checked);

        // The order is marked as checked on the server, so the task screen counts that one step.
        order.checked = true;
        NurseTaskActivity task = start(NurseTaskActivity.class, new Intent().putExtra("id", order.orderId));
        // With only the check done, the heading reads one of four steps.
        await("steps", () -> shows(root(task), "服务任务（1/4）"));
        task.findViewById(R.id.over).performClick();
        // Ending with steps left shows a dialog and leaves the order not completed on the server.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完成所有任务后结束任务"));
        assertFalse(order.completed);
    }
}

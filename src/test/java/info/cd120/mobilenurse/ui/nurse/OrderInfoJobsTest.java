/*
 * Drives the nurse order screens end to end against the shared test server. Each test logs in
 * (which clears the order state), seeds orders and goods through OrderRoutes, then starts
 * activities by Intent on a tall screen. It clicks views and runs the main looper until the
 * server's answers show. One screen hands off to the next through the Intent it started, taken
 * with shadowOf(...).getNextStartedActivity() and passed to start. Assertions check both the
 * screens and the route objects, such as acceptedBy and additions, which the stub server changes
 * in place.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.Goods;
import info.cd120.mobilenurse.ui.consult.ConsultChat;
import info.cd120.mobilenurse.ui.consult.ConsultChattingActivity;
import stubs.server.ConsultRoutes;
import stubs.server.OrderRoutes;

/** J28-J30: the order detail with its remarks and patient file, consumables, the order tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NurseTesting.TALL)
public class OrderInfoJobsTest {

    /**
     * Gets the shared test server once before any test in the class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * J28: the detail accepts the order; 联系患者 opens the order's chat with its patient (the
     * server's consult of the same order), its remarks and the patient file open by Intent.
     */
    @Test
    public void orderInfoAcceptsAndShowsRemarksAndRecords() {
        ConsultChat.start();
        // login() clears earlier orders and drops the main screen that logging in starts. The
        // returned doctorId is what the server later stores in acceptedBy.
        String me = login();
        OrderRoutes.Order order = orders().addOrder("home_nursing", "居家护理", 600);
        order.remarks.add("请带血压计");
        // The order id travels as the "id" extra; the status text reads 待接单 only after the detail
        // has loaded from the server.
        NurseOrderInfoActivity info = start(NurseOrderInfoActivity.class, new Intent().putExtra("id", order.orderId));
        await("order shown", () -> "待接单".equals(((TextView) info.findViewById(R.id.status)).getText().toString()));
        assertEquals("王芳", ((TextView) info.findViewById(R.id.name)).getText().toString());

        // While the order waits, R.id.right accepts it. After acceptance the same view reads 联系患者,
        // which is why the next steps fetch it again.
        info.findViewById(R.id.right).performClick();
        await("accepted", () -> "服务中".equals(((TextView) info.findViewById(R.id.status)).getText().toString()));
        assertEquals(me, order.acceptedBy);

        TextView contact = info.findViewById(R.id.right);
        assertEquals("联系患者", contact.getText().toString());
        contact.performClick();
        // Clicking contact only records an Intent, so the chat screen is built here from that
        // recorded Intent.
        ConsultChattingActivity chat = start(ConsultChattingActivity.class, shadowOf(info).getNextStartedActivity());
        await("chat", () -> chat.findViewById(R.id.footer).getVisibility() == View.VISIBLE);
        assertEquals("王芳", ((TextView) chat.findViewById(R.id.ac_title_view)).getText().toString());
        ((EditText) chat.findViewById(R.id.chatting_content_et)).setText("我九点到");
        chat.findViewById(R.id.chatting_send_btn).performClick();
        ConsultRoutes.Order consult = TestServer.get().consult.order(order.orderId);
        // The wait ends once the server's consult for this order counts one sent message.
        await("billed", () -> consult.currentNum == 1);
        // Delivers the patient's reply from the patient's IM account, the way the SDK would, so
        // the open chat shows it.
        TIMManager.getInstance().deliver(TIMConversationType.C2C, order.patientImAccount, order.patientImAccount,
                ConsultChat.incoming(consult.recordId, "TEXT", "好的"));
        await("received", () -> ConsultChat.shownRows(chat).contains("好的"));

        // Each click queues one started Intent, and each is read right after its click, so the
        // Intents stay in step with their screens.
        info.findViewById(R.id.remark).performClick();
        Intent remarks = shadowOf(info).getNextStartedActivity();
        NurseRemarkActivity remark = start(NurseRemarkActivity.class, remarks);
        await("remarks", () -> shows(root(remark), "请带血压计"));

        info.findViewById(R.id.file).performClick();
        PatRecordActivity file = start(PatRecordActivity.class, shadowOf(info).getNextStartedActivity());
        TabLayout tabs = file.findViewById(R.id.tablayout);
        // The patient file has two tabs, and the second is titled with the order's service name.
        await("record pages", () -> tabs.getTabCount() == 2);
        assertEquals("居家护理", tabs.getTabAt(1).getText().toString());
        await("case records", () -> shows(root(file), order.serviceDate));
    }

    /** J29: consumables are picked from the list and by search, then ordered for the patient. */
    @Test
    public void consumablesArePickedAndOrdered() {
        String me = login();
        OrderRoutes.Order order = orders().addAcceptedOrder(me, "home_nursing", "居家护理", 4);
        String gauze = orders().addGoods("D1", 2, "无菌纱布", "10片", 12.5, "包");
        orders().addGoods("D2", 2, "导尿管", "14Fr", 30, "根");
        orders().addGoods("D3", 1, "护理服务包", "次", 99, "次");
        ConsumeListActivity list = start(ConsumeListActivity.class, new Intent());
        await("consumables", () -> shows(root(list), "无菌纱布") && shows(root(list), "导尿管"));
        // The goods added with 1 in the second argument are left out of the list, while both goods
        // added with 2 appear.
        assertFalse(shows(root(list), "护理服务包"));
        // Tapping a row's container selects it and updates the count line above the button.
        NurseTesting.row(root(list), "无菌纱布").findViewById(R.id.container).performClick();
        assertTrue(shows(root(list), "已选1条增项"));
        // The button finishes with RESULT_OK and puts the picked goods under "datas".
        list.findViewById(R.id.btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ArrayList<Goods> picked = shadowOf(list).getResultIntent().getParcelableArrayListExtra("datas");
        assertEquals(gauze, picked.get(0).getGoodsId());

        ConsumeSearchActivity search = start(ConsumeSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.input)).setText("导尿");
        search.findViewById(R.id.search).performClick();
        await("found", () -> shows(root(search), "导尿管"));
        assertFalse(shows(root(search), "无菌纱布"));
        // The row itself is clicked here, and the result carries the single pick under "data".
        NurseTesting.row(root(search), "导尿管").performClick();
        assertEquals("导尿管", ((Goods) shadowOf(search).getResultIntent().getParcelableExtra("data")).getGoodsName());

        // The gauze is added twice, so the confirm total is 2 × 12.5 = 25.0元, and the server
        // records a quantity of 2 for it.
        picked.add(picked.get(0));
        ConfirmActivity confirm = start(ConfirmActivity.class, new Intent()
                .putExtra("serviceId", order.orderId).putParcelableArrayListExtra("goods", picked));
        assertTrue(shows(root(confirm), "25.0元"));
        // The patient's phone number arrives later from the server and is shown masked.
        await("patient account", () -> shows(root(confirm), "139****0002"));
        confirm.findViewById(R.id.submit).performClick();
        await("ordered", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "操作成功"));
        assertEquals(Integer.valueOf(2), order.additions.get(0).goods.get(gauze));
    }

    /** J30: the order tabs hold the to-accept list and the accepted list; an accepted order moves. */
    @Test
    public void orderTabsHoldBothLists() {
        String me = login();
        OrderRoutes.Order order = orders().addOrder("hospital_nursing", "院内护理", 600);
        orders().addAcceptedOrder(me, "home_nursing", "居家护理", 2);
        NurseOrderActivity a = start(NurseOrderActivity.class, new Intent());
        TabLayout tabs = a.findViewById(R.id.tablayout);
        assertEquals("待接单", tabs.getTabAt(0).getText().toString());
        // child searches the child fragments of the order page, so this view belongs to the
        // to-accept page.
        View toAccept = child(a, UnacceptFragment.class).requireView();
        await("to-accept list", () -> shows(toAccept, "院内护理"));

        ViewPager pager = a.findViewById(R.id.viewpager);
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        View accepted = child(a, AcceptFragment.class).requireView();
        await("accepted list", () -> shows(accepted, "居家护理"));

        tabs.getTabAt(0).select();
        // Accepting from the list removes the row and moves the pager to the accepted tab.
        row(toAccept, "院内护理").findViewById(R.id.accept_btn).performClick();
        await("accepted", () -> !shows(toAccept, "院内护理") && pager.getCurrentItem() == 1);
        assertEquals(me, order.acceptedBy);
        // Moves the main looper clock forward a second so any delayed work it has queued runs
        // before the accepted list is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await("under 进行中", () -> shows(accepted, "院内护理"));
    }
}

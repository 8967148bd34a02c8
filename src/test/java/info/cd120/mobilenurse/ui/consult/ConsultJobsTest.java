/*
 * Drives the consult chat screen under Robolectric against the in-process test server. Before each
 * test, setUp runs ConsultChat.start, which starts the IM and logs a nurse in. Each test then adds
 * or starts an order in the server's consult routes, opens the chat by its Intent and taps views.
 * Last, it checks both the screen and the fields of the server's Order object. Replies to the
 * app's requests come off the main thread, so every check after a request polls with
 * ConsultChat.waitFor or idle instead of asserting at once. The tests share the send, funcItem,
 * find and text helpers; funcItem uses find to reach the function panel inside the footer.
 */
package info.cd120.mobilenurse.ui.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.ui.agreement.InputDialogFragment;
import info.cd120.view.func.FuncPanel;
import stubs.server.ConsultRoutes;

/** J49: the consult chat screen, opened by its Intent for a logged-in nurse. */
@RunWith(RobolectricTestRunner.class)
public class ConsultJobsTest {
    /**
     * Set anew in setUp for each test. Its doctor id is the nurse that orders are started for, and
     * its IM account is the nurse side of injected messages.
     */
    private LoginRes login;
    /**
     * The tests keep the Order objects these routes return and read their fields after the app's
     * requests, to see what the server recorded.
     */
    private ConsultRoutes consult;

    /**
     * Makes sure the shared test server exists before any test of the class runs.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        // start closes any IM database left open by the previous test, sets the SDKs up again and
        // waits until the IM user is this nurse's account.
        login = ConsultChat.start();
        consult = TestServer.get().consult;
    }

    @Test
    public void waitingOrderShowsTheCaseAndAcceptStartsTheChat() {
        // The order is left waiting, with 10 messages and 3600 seconds. So once it is accepted,
        // the hint's count reads 0 of 10.
        ConsultRoutes.Order order = consult.addOrder("李四", "压疮换药", ConsultChat.PATIENT_IM, 10, 3600);
        ConsultChattingActivity activity = ConsultChat.open(order.orderId).get();

        assertEquals("待接单", text(activity, R.id.hint));
        assertEquals("病症描述：压疮换药", text(activity, R.id.case_desc));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.operation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.footer).getVisibility());
        // The case area opens GeneralWebActivity. Its url carries conditionId as C followed by the
        // order id, plus the order's patient id.
        activity.findViewById(R.id.case_area).performClick();
        Intent casePage = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), casePage.getComponent().getClassName());
        assertTrue(casePage.getStringExtra("url").endsWith(
                "nursing-h5/diseaseinfo?conditionId=C" + order.orderId + "&patientId=" + order.patientId));

        // R.id.right is the operation bar's accept button. The server answers off the main thread,
        // so the test polls until the footer shows instead of asserting at once.
        activity.findViewById(R.id.right).performClick();
        ConsultChat.waitFor(() -> activity.findViewById(R.id.footer).getVisibility() == View.VISIBLE);

        assertEquals(ConsultRoutes.CONSULTING, order.status);
        assertEquals(login.getDoctorLoginInfo().getDoctorId(), order.servantId);
        assertEquals(View.GONE, activity.findViewById(R.id.operation).getVisibility());
        // The hint text is passed as the assert message. The pattern leaves the remaining time
        // open and pins only the used/total count, 0/10 right after accepting.
        assertTrue(text(activity, R.id.hint), text(activity, R.id.hint).matches("还剩余.*\\(0/10\\)"));
    }

    @Test
    public void rejectNeedsAReasonThenClosesTheScreen() {
        ConsultRoutes.Order order = consult.addOrder("王五", "导尿管护理", ConsultChat.PATIENT_IM, 10, 3600);
        ConsultChattingActivity activity = ConsultChat.open(order.orderId).get();

        // R.id.left rejects. idle lets the input dialog fragment be committed before the fragment
        // list is searched.
        activity.findViewById(R.id.left).performClick();
        ConsultChat.idle();
        InputDialogFragment dialog = null;
        // If several InputDialogFragments are present, the last one listed is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InputDialogFragment) {
                dialog = (InputDialogFragment) f;
            }
        }
        assertNotNull(dialog);
        // Confirming with an empty input only shows a toast, so the order is still waiting on the
        // server.
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertEquals(ConsultRoutes.WAITING, order.status);

        ((EditText) dialog.getView().findViewById(R.id.input)).setText("已转线下门诊");
        dialog.getView().findViewById(R.id.confirm).performClick();
        // The screen finishes only after the server has taken the reason. By then the order is
        // refunding and holds that reason.
        ConsultChat.waitFor(activity::isFinishing);

        assertEquals(ConsultRoutes.REFUNDING, order.status);
        assertEquals("已转线下门诊", order.rejectReason);
    }

    @Test
    public void endAsksFirstThenCompletesTheConsult() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        ConsultChattingActivity activity = ConsultChat.open(order.orderId).get();

        // The end item first asks in an AlertDialog. The order is completed only after the
        // positive button is pressed and the server answers.
        funcItem(activity, "结束");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要结束本次咨询？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ConsultChat.waitFor(() -> "已完成".equals(text(activity, R.id.hint)));

        assertEquals(ConsultRoutes.COMPLETED, order.status);
    }

    @Test
    public void delayAddsMessagesAndTime() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        ConsultChattingActivity chat = ConsultChat.open(order.orderId).get();

        // The delay item starts DelayActivity for a result. Robolectric only records that start,
        // so the screen is built here from the captured Intent.
        funcItem(chat, "延时");
        Intent started = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(DelayActivity.class.getName(), started.getComponent().getClassName());
        DelayActivity delay = Robolectric.buildActivity(DelayActivity.class, started).setup().get();
        // The hint shows how many delays are left, as loaded from the server: 3 before this delay.
        ConsultChat.waitFor(() -> "你还可以延时3次".equals(text(delay, R.id.hint)));

        ((EditText) delay.findViewById(R.id.add_num)).setText("5");
        delay.findViewById(R.id.submit).performClick();
        // With only the message count filled in, submit is stopped by a toast, and no request goes
        // out.
        assertEquals("请输入增加的消息时间", ShadowToast.getTextOfLatestToast());
        ((EditText) delay.findViewById(R.id.add_time)).setText("2");
        delay.findViewById(R.id.submit).performClick();
        ConsultChat.waitFor(delay::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(delay).getResultCode());
        // Worked numbers: 10 messages plus 5 gives 15; 3600 s plus 2 × 3600 s gives 10800 s; the
        // delays left fall from 3 to 2.
        assertEquals(15, order.totalNum);
        assertEquals(3600 + 2 * 3600, order.servSeconds);
        assertEquals(2, order.leftExpandTimes);
        // The chat reloads the order only when it gets the OK result. That result is handed back
        // by hand, after which the hint's total reads 15.
        Shadows.shadowOf(chat).receiveResult(started, Activity.RESULT_OK, null);
        ConsultChat.waitFor(() -> text(chat, R.id.hint).endsWith("(0/15)"));
    }

    @Test
    public void eachSentMessageIsBilledUntilTheLimit() {
        // A limit of one message: the first send uses it up, so the second is refused.
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 1, 3600);
        ConsultChattingActivity activity = ConsultChat.open(order.orderId).get();

        send(activity, "您好，我是护士");
        // the count shows on the countdown's next tick
        ConsultChat.waitFor(() -> {
            // Each poll moves the main looper's clock on by one second, so the countdown's tick
            // runs.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return text(activity, R.id.hint).endsWith("(1/1)");
        });
        assertEquals(1, order.currentNum);

        send(activity, "请描述一下症状");
        // The second send is refused with an error dialog, and the server's count stays at 1.
        ConsultChat.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("咨询条数已用完", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, order.currentNum);
    }

    @Test
    public void chatIsReadOnlyWithoutPatientImAccountOrWhileRefunding() {
        String nurse = login.getDoctorLoginInfo().getDoctorId();
        // The order is started with an empty patient IM account, so the chat warns by toast and
        // keeps the footer hidden.
        ConsultRoutes.Order noAccount = consult.start(consult.addOrder("赵六", "造口护理", "", 10, 3600), nurse);
        ConsultChattingActivity first = ConsultChat.open(noAccount.orderId).get();
        assertEquals("患者聊天账号为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.footer).getVisibility());

        ConsultRoutes.Order refunding = ConsultChat.ongoingOrder(login, 10, 3600);
        // A patient message is put into the server's IM history under the order's record. This
        // gives the read-only chat a row to show.
        TestServer.get().addImMessage(refunding.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM,
                login.getSdkLogin().getThirdSdkAccount(), "TEXT", "我申请退款了", null, 0);
        // The status is changed on the server's order before the screen opens, so the screen loads
        // the order as refunding.
        refunding.status = ConsultRoutes.REFUNDING;
        ConsultChattingActivity second = ConsultChat.open(refunding.orderId).get();
        ConsultChat.waitFor(() -> ConsultChat.shownRows(second).contains("我申请退款了"));
        assertEquals("退款中", text(second, R.id.hint));
        assertEquals(View.GONE, second.findViewById(R.id.footer).getVisibility());
    }

    /**
     * Types text into the chat box and taps send. The caller must wait for the outcome.
     */
    static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.chatting_content_et)).setText(text);
        activity.findViewById(R.id.chatting_send_btn).performClick();
    }

    /** Opens the footer's function panel and taps the item named name. */
    static void funcItem(Activity activity, String name) {
        // The attach button opens the function panel. idle lets it be built before find searches
        // the footer.
        activity.findViewById(R.id.chatting_attach_btn).performClick();
        ConsultChat.idle();
        FuncPanel panel = find(activity.findViewById(R.id.footer), FuncPanel.class);
        assertNotNull(panel);
        // Items are matched by name through the adapter. The click passes child i as the view and
        // i as both position and id.
        for (int i = 0; i < panel.getAdapter().getCount(); i++) {
            if (name.equals(((info.cd120.view.func.FuncPager.FuncItem) panel.getAdapter().getItem(i)).getName())) {
                panel.performItemClick(panel.getChildAt(i), i, i);
                ConsultChat.idle();
                return;
            }
        }
        // If no item has that name, the test fails and the message names the item.
        throw new AssertionError("no item " + name);
    }

    /**
     * Depth-first search that checks root before its children. It returns the first view of the
     * type, or null when there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

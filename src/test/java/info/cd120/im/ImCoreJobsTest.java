/*
 * Runs the IM core end to end under Robolectric. Incoming messages are injected with
 * TIMManager.deliver, and outgoing ones are read back from getSentMessages. Results are checked in
 * the message DAO, the notification shadow and the chat screen's rows. Each test begins with
 * ConsultChat.start(), whose LoginRes later assertions compare against. Sending tests build a
 * ChatSession through session(), whose Sent listener records every send-state update.
 * ConsultChat.waitFor then polls until a message leaves Sending, because sends, stores and syncs
 * finish asynchronously.
 */
package info.cd120.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import info.cd120.im.call.CallManager;
import info.cd120.im.callback.MessageCallback;
import info.cd120.im.callback.MessageUpdateListener;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMExt;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.message.ChatSession;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.consult.ConsultChat;
import info.cd120.mobilenurse.ui.consult.ConsultChattingActivity;
import stubs.server.ConsultRoutes;
import stubs.server.NurseServer;

/** J48: the IM core on the IM stand-in and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ImCoreJobsTest {
    /**
     * Login returned by ConsultChat.start for the current test; its IM account and name are what
     * receivers and text prefixes are checked against.
     */
    private LoginRes login;

    @BeforeClass
    public static void server() {
        // Calling TestServer.get() once per class brings the shared server up before the first
        // setUp uses it.
        TestServer.get();
    }

    @Before
    public void setUp() {
        // Runs before each test, so every test works with its own login from ConsultChat.start.
        login = ConsultChat.start();
    }

    @Test
    public void receivedMessageIsStoredPassedToListenersAndNotified() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification channel is keyed by the package name; its display name is checked
        // before anything is delivered.
        assertEquals("聊天消息", nm.getNotificationChannel(app.getPackageName()).getName().toString());
        List<IMMessage> heard = new ArrayList<>();
        // Each IMMessage handed to the listener is appended to heard.
        MessageUpdateListener listener = heard::add;
        ImManager.INSTANCE.addListener(listener);

        // Delivers a patient text for business id B-recv, a conversation no screen has open, so it
        // should also raise a notification.
        TIMManager.getInstance().deliver(TIMConversationType.C2C, ConsultChat.PATIENT_IM, ConsultChat.PATIENT_IM,
                ConsultChat.incoming("B-recv", "TEXT", "伤口有点渗血"));
        // Waits until the listener has fired, then removes it so the singleton ImManager does not
        // keep feeding this list in later tests.
        ConsultChat.waitFor(() -> !heard.isEmpty());
        ImManager.INSTANCE.removeListener(listener);

        IMMessage msg = heard.get(0);
        assertEquals(MessageDirection.Receive, msg.getDirection());
        assertEquals(ConsultChat.PATIENT_IM, msg.getSender());
        // The receiver is this login's third-party SDK account, the local user.
        assertEquals(login.getSdkLogin().getThirdSdkAccount(), msg.getReceiver());
        // The DAO is queried by business id with a limit of 20; exactly one row must come back,
        // holding the delivered body.
        List<IMMessage> stored = IMDatabase.Companion.getMessageDao().findByIdsLimited(Collections.singletonList("B-recv"), 20);
        assertEquals(1, stored.size());
        assertEquals("伤口有点渗血", stored.get(0).getBody());
        // Exactly one notification is shown, with the patient's label as title and the message
        // body as text.
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("患者张三", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("伤口有点渗血", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void sentTextIsStoredAndSentThroughIm() {
        Sent sent = new Sent();
        // session() installs sent as the listener, so each onMessageSent update lands in
        // sent.updates.
        ChatSession session = session("B-send", sent);

        session.sendText("请按时换药");
        // Polls until the latest update has left Sending, whichever of Success or Fail it reaches.
        ConsultChat.waitFor(() -> sent.last() != null && sent.last().getSendStatus() != SendState.Sending);

        assertEquals(SendState.Success, sent.last().getSendStatus());
        IMMessage stored = IMDatabase.Companion.getMessageDao().findByIdsLimited(Collections.singletonList("B-send"), 20).get(0);
        assertEquals(SendState.Success, stored.getSendStatus());
        assertEquals(MessageDirection.Send, stored.getDirection());
        // The last TIMMessage sent must address the patient's conversation.
        List<TIMMessage> out = TIMManager.getInstance().getSentMessages();
        TIMMessage tim = out.get(out.size() - 1);
        assertEquals(ConsultChat.PATIENT_IM, tim.getConversation().getPeer());
        // Element 0 is a custom element whose bytes are the IMExt JSON; it carries the text and
        // the same id as the stored row.
        IMExt ext = info.cd120.utils.GsonHolder.INSTANCE.getGson().fromJson(
                new String(((TIMCustomElem) tim.getElement(0)).getData()), IMExt.class);
        assertEquals("请按时换药", ext.getContent());
        assertEquals(stored.getId(), ext.getMsgId());
        // Element 1 is a plain text element: the login name, a full-width colon, then the text.
        assertEquals(login.getName() + "：请按时换药", ((TIMTextElem) tim.getElement(1)).getText());
    }

    @Test
    public void afterLogoutSendsFail() {
        Sent sent = new Sent();
        ChatSession session = session("B-logout", sent);
        // Counts the messages already sent, so the last check can prove nothing new went out.
        int before = TIMManager.getInstance().getSentMessages().size();

        // Clearing the user session logs out; the IM user id is expected to become empty.
        UserSession.INSTANCE.clearSession();
        session.sendText("还在吗");
        // The send still produces an update, which must end as Fail rather than stay in Sending.
        ConsultChat.waitFor(() -> sent.last() != null && sent.last().getSendStatus() != SendState.Sending);

        assertEquals("", ImManager.INSTANCE.getUserId());
        assertEquals(SendState.Fail, IMDatabase.Companion.getMessageDao()
                .findByIdsLimited(Collections.singletonList("B-logout"), 20).get(0).getSendStatus());
        // The sent count is unchanged: this failed send did not reach TIMManager.
        assertEquals(before, TIMManager.getInstance().getSentMessages().size());
    }

    @Test
    public void historyIsSyncedFromTheServer() {
        // The order's recordId is the business id under which the chat's history is stored.
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        NurseServer server = TestServer.get();
        String me = login.getSdkLogin().getThirdSdkAccount();
        // Three history messages are added with the server clock advanced between them, which
        // fixes their order: a system message from admin, one from the patient and one from this
        // user.
        server.addImMessage(order.recordId, ConsultChat.CODE, "admin", me, "system",
                "{\"messageType\":1,\"data\":{\"text\":\"咨询已开始\"}}", null, 0);
        server.advanceClock(1000);
        server.addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM, me, "TEXT", "护士您好", null, 0);
        server.advanceClock(1000);
        server.addImMessage(order.recordId, ConsultChat.CODE, me, ConsultChat.PATIENT_IM, "TEXT", "您好，请讲", null, 0);

        // Opening the chat triggers the history sync; waitFor holds until all three rows are
        // shown.
        Activity chat = ConsultChat.open(order.orderId).get();
        ConsultChat.waitFor(() -> ConsultChat.shownRows(chat).size() == 3);

        assertEquals(Arrays.asList("咨询已开始", "护士您好", "您好，请讲"), ConsultChat.shownRows(chat));
        // Rows stored under recordId come back in send order: the system message as SYSTEM, the
        // patient's as Receive and the user's own as Send.
        List<IMMessage> stored = IMDatabase.Companion.getMessageDao()
                .findByIdsLimited(Collections.singletonList(order.recordId), 20);
        assertEquals(MessageType.SYSTEM, stored.get(0).getMessageType());
        assertEquals(MessageDirection.Receive, stored.get(1).getDirection());
        assertEquals(MessageDirection.Send, stored.get(2).getDirection());
    }

    /** History sync: a message of a type this client doesn't know is stored as OTHER, and the rest still show. */
    @Test
    public void historyWithAnUnknownTypeStillSyncs() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        NurseServer server = TestServer.get();
        String me = login.getSdkLogin().getThirdSdkAccount();
        server.addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM, me, "TEXT", "护士您好", null, 0);
        server.advanceClock(1000);
        // The middle message has type VIDEO with an empty JSON body.
        server.addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM, me, "VIDEO", "{}", null, 0);
        server.advanceClock(1000);
        server.addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM, me, "TEXT", "在吗", null, 0);

        Activity chat = ConsultChat.open(order.orderId).get();
        // The wait needs only the two text rows, and the stored row at index 1, the VIDEO one,
        // must be OTHER.
        ConsultChat.waitFor(() -> ConsultChat.shownRows(chat).containsAll(Arrays.asList("护士您好", "在吗")));
        assertEquals(MessageType.OTHER, IMDatabase.Companion.getMessageDao()
                .findByIdsLimited(Collections.singletonList(order.recordId), 20).get(1).getMessageType());
    }

    /** A group call stays active while one participant hangs up and another remains. */
    @Test
    public void groupCallOutlivesOneParticipantsHangup() {
        // The caller opens a group call and a second participant answers.
        callSignal("D-caller", "GROUP_CALL");
        callSignal("D-joined", "ANSWER");
        // The caller's hangup leaves the call active because D-joined is still in it; only the
        // last hangup ends it.
        callSignal("D-caller", "HANGUP");
        assertTrue(CallManager.INSTANCE.hasActiveCall());
        callSignal("D-joined", "HANGUP");
        assertFalse(CallManager.INSTANCE.hasActiveCall());
    }

    /**
     * Builds a CALL IMExt for business id B-call with the given call type and delivers it as a C2C
     * message from sender. It then idles the main looper so CallManager has handled the message
     * before the next assertion.
     */
    private static void callSignal(String sender, String callType) {
        IMExt ext = new IMExt();
        ext.setMsgType("CALL");
        ext.setCallType(callType);
        ext.setBusiId("B-call");
        TIMManager.getInstance().deliver(TIMConversationType.C2C, sender, sender, ConsultChat.message(ext));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void draftIsSavedWhenTheChatStopsAndRestoredOnReopen() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        // Text typed into the first activity must survive its pause, stop and destroy as a saved
        // draft.
        ActivityController<ConsultChattingActivity> first = ConsultChat.open(order.orderId);
        ((EditText) first.get().findViewById(R.id.chatting_content_et)).setText("明天上午");
        first.pause().stop().destroy();

        ActivityController<ConsultChattingActivity> second = ConsultChat.open(order.orderId);
        EditText input = second.get().findViewById(R.id.chatting_content_et);
        assertEquals("明天上午", input.getText().toString());
        // Emptying the input before the second stop must clear the saved draft, so a third open
        // shows an empty field.
        input.setText("");
        second.pause().stop().destroy();

        assertEquals("", ((EditText) ConsultChat.open(order.orderId).get()
                .findViewById(R.id.chatting_content_et)).getText().toString());
    }

    /**
     * Picture and voice go to OSS first (the storage stand-in on the test server): a picture whose
     * file is gone fails at the upload and is not sent; once the file is back, a resend uploads it
     * and sends its address.
     */
    @Test
    public void pictureIsUploadedThenSentAndAFailedUploadIsResent() throws Exception {
        // The picture's bytes are read up front to compare with what lands in the OSS object
        // store.
        File picture = ConsultChat.picture("wound.jpg");
        byte[] bytes = Files.readAllBytes(picture.toPath());
        Sent sent = new Sent();
        ChatSession session = session("B-pic", sent);
        int before = TIMManager.getInstance().getSentMessages().size();

        session.sendFile(picture.getPath(), MessageType.PICTURE);
        ConsultChat.waitFor(() -> sent.last() != null && sent.last().getSendStatus() != SendState.Sending);
        assertEquals(SendState.Success, sent.last().getSendStatus());
        // The OSS object key is the IM user id, a slash, then the file name.
        String key = ImManager.INSTANCE.getUserId() + "/wound.jpg";
        assertArrayEquals(bytes, TestServer.get().oss.object(key));
        List<TIMMessage> out = TIMManager.getInstance().getSentMessages();
        // Exactly one TIMMessage was sent, at index before; its IMExt content is the uploaded
        // address, which ends with the key.
        assertEquals(before + 1, out.size());
        IMExt ext = info.cd120.utils.GsonHolder.INSTANCE.getGson().fromJson(
                new String(((TIMCustomElem) out.get(before).getElement(0)).getData()), IMExt.class);
        assertTrue(ext.getContent(), ext.getContent().endsWith("/" + key));

        // gone.jpg does not exist yet, so its upload fails.
        File gone = new File(picture.getParent(), "gone.jpg");
        session.sendFile(gone.getPath(), MessageType.PICTURE);
        // Waits for the update that belongs to gone.jpg, since sent.last() still holds the first
        // picture's Success until then.
        ConsultChat.waitFor(() -> sent.last().getSendStatus() != SendState.Sending && gone.getPath().equals(sent.last().getPath()));
        IMMessage failed = sent.last();
        assertEquals(SendState.Fail, failed.getSendStatus());
        // The count is unchanged: the failed upload sent no message.
        assertEquals(before + 1, TIMManager.getInstance().getSentMessages().size());

        // Renaming the picture to gone.jpg makes the failed message's path readable again, so the
        // resend uploads it and sends a second message.
        assertTrue(picture.renameTo(gone));
        session.resendMessage(failed);
        ConsultChat.waitFor(() -> sent.last().getSendStatus() == SendState.Success);
        assertEquals(before + 2, TIMManager.getInstance().getSentMessages().size());
        assertArrayEquals(bytes, TestServer.get().oss.object(ImManager.INSTANCE.getUserId() + "/gone.jpg"));
    }

    @Test
    public void openChatTakesItsOwnMessagesWithoutNotification() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        // With this order's chat open, a message for its recordId is shown on screen and raises no
        // notification.
        Activity chat = ConsultChat.open(order.orderId).get();
        NotificationManager nm = (NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE);

        TIMManager.getInstance().deliver(TIMConversationType.C2C, ConsultChat.PATIENT_IM, ConsultChat.PATIENT_IM,
                ConsultChat.incoming(order.recordId, "TEXT", "药已经吃了"));
        ConsultChat.waitFor(() -> ConsultChat.shownRows(chat).contains("药已经吃了"));
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());

        // A message from another patient for another business id stays out of this chat and raises
        // exactly one notification.
        TIMManager.getInstance().deliver(TIMConversationType.C2C, "patient-im-2", "patient-im-2",
                ConsultChat.incoming("B-other", "TEXT", "我也想咨询"));
        ConsultChat.waitFor(() -> Shadows.shadowOf(nm).getAllNotifications().size() == 1);
        assertEquals(Collections.singletonList("药已经吃了"), ConsultChat.shownRows(chat));
    }

    /**
     * Builds a C2C session with the patient for busiId under ConsultChat.CODE; extFeilds is JSON
     * holding the login name, and sent becomes the listener for send-state updates.
     */
    private ChatSession session(String busiId, Sent sent) {
        IMExt ext = new IMExt();
        ext.setBusiCode(ConsultChat.CODE);
        ext.setBusiId(busiId);
        ext.setExtFeilds("{\"name\":\"" + login.getName() + "\"}");
        ChatSession session = new ChatSession(ConsultChat.PATIENT_IM, ChatType.C2C, ext);
        session.setListener(sent);
        return session;
    }

    /** The chat side of a session: the messages whose send state it hears. */
    private static final class Sent implements MessageCallback {
        /**
         * Every onMessageSent update in arrival order; the two receive callbacks ignore what they
         * get.
         */
        final List<IMMessage> updates = new ArrayList<>();

        /**
         * The most recent update, or null before the first one arrives.
         */
        IMMessage last() {
            return updates.isEmpty() ? null : updates.get(updates.size() - 1);
        }

        @Override
        public void onMessageReceived(IMMessage message) {
        }

        @Override
        public void onMessagesReceived(List<? extends OrderedMessage> messages) {
        }

        @Override
        public void onMessageSent(IMMessage message) {
            updates.add(message);
        }
    }
}

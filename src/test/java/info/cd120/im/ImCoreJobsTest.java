package info.cd120.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import info.cd120.im.callback.MessageCallback;
import info.cd120.im.callback.MessageUpdateListener;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMExt;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.message.ChatSession;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.consult.ConsultChat;

/** J48: the IM core on the IM stand-in and the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ImCoreJobsTest {
    private static final String CODE = "hxgy-hosplat-nurse-consultation";

    private LoginRes login;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        login = ConsultChat.start();
    }

    @Test
    public void receivedMessageIsStoredPassedToListenersAndNotified() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("聊天消息", nm.getNotificationChannel(app.getPackageName()).getName().toString());
        List<IMMessage> heard = new ArrayList<>();
        MessageUpdateListener listener = heard::add;
        ImManager.INSTANCE.addListener(listener);

        TIMManager.getInstance().deliver(TIMConversationType.C2C, ConsultChat.PATIENT_IM, ConsultChat.PATIENT_IM,
                incoming("B-recv", "TEXT", "伤口有点渗血"));
        ConsultChat.waitFor(() -> !heard.isEmpty());
        ImManager.INSTANCE.removeListener(listener);

        IMMessage msg = heard.get(0);
        assertEquals(MessageDirection.Receive, msg.getDirection());
        assertEquals(ConsultChat.PATIENT_IM, msg.getSender());
        assertEquals(login.getSdkLogin().getThirdSdkAccount(), msg.getReceiver());
        List<IMMessage> stored = IMDatabase.Companion.getMessageDao().findByIdsLimited(Collections.singletonList("B-recv"), 20);
        assertEquals(1, stored.size());
        assertEquals("伤口有点渗血", stored.get(0).getBody());
        List<Notification> shown = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("患者张三", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("伤口有点渗血", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void sentTextIsStoredAndSentThroughIm() {
        Sent sent = new Sent();
        ChatSession session = session("B-send", sent);

        session.sendText("请按时换药");
        ConsultChat.waitFor(() -> sent.last() != null && sent.last().getSendStatus() != SendState.Sending);

        assertEquals(SendState.Success, sent.last().getSendStatus());
        IMMessage stored = IMDatabase.Companion.getMessageDao().findByIdsLimited(Collections.singletonList("B-send"), 20).get(0);
        assertEquals(SendState.Success, stored.getSendStatus());
        assertEquals(MessageDirection.Send, stored.getDirection());
        List<TIMMessage> out = TIMManager.getInstance().getSentMessages();
        TIMMessage tim = out.get(out.size() - 1);
        assertEquals(ConsultChat.PATIENT_IM, tim.getConversation().getPeer());
        IMExt ext = info.cd120.utils.GsonHolder.INSTANCE.getGson().fromJson(
                new String(((TIMCustomElem) tim.getElement(0)).getData()), IMExt.class);
        assertEquals("请按时换药", ext.getContent());
        assertEquals(stored.getId(), ext.getMsgId());
        assertEquals(login.getName() + "：请按时换药", ((TIMTextElem) tim.getElement(1)).getText());
    }

    @Test
    public void afterLogoutSendsFail() {
        Sent sent = new Sent();
        ChatSession session = session("B-logout", sent);
        int before = TIMManager.getInstance().getSentMessages().size();

        UserSession.INSTANCE.clearSession();
        session.sendText("还在吗");
        ConsultChat.waitFor(() -> sent.last() != null && sent.last().getSendStatus() != SendState.Sending);

        assertEquals("", ImManager.INSTANCE.getUserId());
        assertEquals(SendState.Fail, IMDatabase.Companion.getMessageDao()
                .findByIdsLimited(Collections.singletonList("B-logout"), 20).get(0).getSendStatus());
        assertEquals(before, TIMManager.getInstance().getSentMessages().size());
    }

    private ChatSession session(String busiId, Sent sent) {
        IMExt ext = new IMExt();
        ext.setBusiCode(CODE);
        ext.setBusiId(busiId);
        ext.setExtFeilds("{\"name\":\"" + login.getName() + "\"}");
        ChatSession session = new ChatSession(ConsultChat.PATIENT_IM, ChatType.C2C, ext);
        session.setListener(sent);
        return session;
    }

    private static TIMMessage incoming(String busiId, String type, String content) {
        IMExt ext = new IMExt();
        ext.setMsgId("M-" + busiId);
        ext.setMsgType(type);
        ext.setBusiId(busiId);
        ext.setBusiCode(CODE);
        ext.setContent(content);
        ext.setExtFeilds("{\"name\":\"患者张三\"}");
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(ext.toString().getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    /** The chat side of a session: the messages whose send state it hears. */
    private static final class Sent implements MessageCallback {
        final List<IMMessage> updates = new ArrayList<>();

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

/*
 * Drives the consult chat screen end to end against the shared test server: each test signs in
 * afresh, opens its own ongoing order, then seeds patient messages or stored files on the server
 * and acts on the chat's list and footer as a user would. Results are read back from the order's
 * counter, the storage bucket, the clipboard, the toast and the audio player.
 */
package info.cd120.mobilenurse.ui.consult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import info.cd120.im.ImManager;
import info.cd120.imui.audio.AudioPlayer;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.utils.OssUploader;
import info.cd120.view.ImagePreviewView;
import info.cd120.view.PowerListView;
import stubs.server.ConsultRoutes;
import stubs.server.NurseServer;
import stubs.server.OssStore;

/** J50: the chat list and footer of the consult chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatUiJobsTest {
    /**
     * The signed-in user, set anew before each test; its SDK account and signature address IM
     * messages and the re-login.
     */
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
    public void pullingDownLoadsTheOlderPage() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        NurseServer server = TestServer.get();
        // Twenty-three patient texts, the clock moved one second between them so their times are
        // distinct and ordered.
        for (int i = 1; i <= 23; i++) {
            server.addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM, login.getSdkLogin().getThirdSdkAccount(),
                    "TEXT", "第" + i + "条", null, 0);
            server.advanceClock(1000);
        }
        Activity chat = ConsultChat.open(order.orderId).get();
        RecyclerView list = ((PowerListView) chat.findViewById(R.id.list)).getRecyclerView();
        // The first page holds the newest 20 of the 23 messages, texts 4 to 23, so the top row
        // reads 第4条.
        ConsultChat.waitFor(() -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(0);
        ConsultChat.idle();
        assertEquals("第4条", ConsultChat.shownRows(chat).get(0));
        // The pull fetches the remaining three, 20 + 3 = 23 rows, and the top row becomes 第1条.
        pullDown(list);
        ConsultChat.waitFor(() -> list.getAdapter().getItemCount() == 23);

        list.scrollToPosition(0);
        ConsultChat.idle();
        assertEquals("第1条", ConsultChat.shownRows(chat).get(0));
    }

    @Test
    public void footerSendsTextAndALongPressCopiesIt() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        Activity chat = ConsultChat.open(order.orderId).get();

        ConsultJobsTest.send(chat, "伤口保持干燥");
        // The order's currentNum reaching 1 shows the server counted the text; the input is then
        // empty and both status views on the row are hidden.
        ConsultChat.waitFor(() -> order.currentNum == 1);
        assertEquals("", ((EditText) chat.findViewById(R.id.chatting_content_et)).getText().toString());
        View row = ConsultChat.row(chat, "伤口保持干燥");
        assertEquals(View.GONE, row.findViewById(R.id.send_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.status).getVisibility());

        // A long press on the bubble opens a menu whose first entry copies; choosing it puts the
        // text on the clipboard and shows a toast.
        row.findViewById(R.id.content).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("复制", menu.getListView().getAdapter().getItem(0).toString());
        menu.getListView().performItemClick(null, 0, 0);

        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("伤口保持干燥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedMessageIsResentFromItsStatusIcon() {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        Activity chat = ConsultChat.open(order.orderId).get();
        // Logging the IM session out makes the next send fail: its row shows the send-status icon
        // and the order's count stays 0.
        ImManager.INSTANCE.logout2();

        ConsultJobsTest.send(chat, "明早八点上门");
        ConsultChat.waitFor(() -> ConsultChat.row(chat, "明早八点上门").findViewById(R.id.send_status).getVisibility() == View.VISIBLE);
        assertEquals(0, order.currentNum);

        // Logging back in with the same account and signature before the tap lets the resend go
        // through once the prompt is confirmed.
        ImManager.INSTANCE.login(login.getSdkLogin().getThirdSdkAccount(), login.getSdkLogin().getSig());
        ConsultChat.row(chat, "明早八点上门").findViewById(R.id.send_status).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否重新发送该消息？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ConsultChat.waitFor(() -> order.currentNum == 1);
        assertEquals(View.GONE, ConsultChat.row(chat, "明早八点上门").findViewById(R.id.send_status).getVisibility());
    }

    /** A patient's picture is fetched from storage into its row; a tap previews it, Back closes it. */
    @Test
    public void pictureRowIsDownloadedAndPreviewed() throws Exception {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        File picture = ConsultChat.picture("rash.jpg");
        String url = ImManager.INSTANCE.getOssHelper().upload(new OssUploader.PutInfo(picture.getPath(), OssStore.BUCKET, "patient"));
        // Deleting the local copy means the row can only show the picture by fetching it; the
        // preview's non-empty "rash.jpg" proves it was fetched.
        assertTrue(picture.delete());
        TestServer.get().addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM,
                login.getSdkLogin().getThirdSdkAccount(), "PICTURE", "", url, 0);
        ConsultChattingActivity chat = ConsultChat.open(order.orderId).get();
        RecyclerView list = ((PowerListView) chat.findViewById(R.id.list)).getRecyclerView();
        // Waits for the single row and for its image to take clicks before tapping it.
        ConsultChat.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.chat_iv).hasOnClickListeners());

        list.getChildAt(0).findViewById(R.id.chat_iv).performClick();
        ImagePreviewView preview = chat.findViewById(R.id.preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        File shown = new File(preview.getCurrentImage());
        assertEquals("rash.jpg", shown.getName());
        assertTrue(shown.length() > 0);

        // Back closes the preview first and leaves the chat open.
        chat.getOnBackPressedDispatcher().onBackPressed();
        ConsultChat.waitFor(() -> preview.getVisibility() == View.GONE);
        assertFalse(chat.isFinishing());
    }

    /** A patient's voice message is fetched into its row, plays on a tap and stops at its end. */
    @Test
    public void voiceRowIsDownloadedAndPlays() throws Exception {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cough.amr");
        // A short file opening with the AMR header is uploaded, then deleted locally so the row
        // must fetch it.
        Files.write(voice.toPath(), "#!AMR\n".getBytes());
        String url = ImManager.INSTANCE.getOssHelper().upload(new OssUploader.PutInfo(voice.getPath(), OssStore.BUCKET, "patient"));
        assertTrue(voice.delete());
        TestServer.get().addImMessage(order.recordId, ConsultChat.CODE, ConsultChat.PATIENT_IM,
                login.getSdkLogin().getThirdSdkAccount(), "SOUND", "", url, 3);
        // Every media source reports a 3000 ms duration with no preparation delay, so playback
        // ends after three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ConsultChattingActivity chat = ConsultChat.open(order.orderId).get();
        RecyclerView list = ((PowerListView) chat.findViewById(R.id.list)).getRecyclerView();
        ConsultChat.waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.chat_voice).hasOnClickListeners());
        // The length 3 given with the message is shown as 3".
        assertEquals("3\"", ((TextView) list.getChildAt(0).findViewById(R.id.voice_length)).getText().toString());

        list.getChildAt(0).findViewById(R.id.chat_voice).performClick();
        AudioPlayer player = AudioPlayer.getInstance();
        assertTrue(player.isPlaying());
        // While playing, the player reports volume 0; once it stops, with four seconds run past
        // the 3000 ms end, it reports -1.
        assertEquals(0, player.getVolume());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(player.isPlaying());
        assertEquals(-1, player.getVolume());
    }

    /** Holding the voice button records; the release sends the clip through storage and bills it. */
    @Test
    public void heldVoiceButtonRecordsAndSendsTheClip() throws Exception {
        ConsultRoutes.Order order = ConsultChat.ongoingOrder(login, 10, 3600);
        ConsultChattingActivity chat = ConsultChat.open(order.orderId).get();
        // Audio permission is granted before the footer switches to the hold-to-talk button.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.chat_voice_group).performClick();
        View button = chat.findViewById(R.id.voice_record_bt);
        assertEquals(View.VISIBLE, button.getVisibility());

        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The microphone is the host's: the test writes what it would have recorded.
        File clip = (File) field(field(chat.findViewById(R.id.footer), "recordHelper"), "outputFile");
        // The clip is written into the recorder's own output file, found by reflection, and its
        // duration is set to 2000 ms to match the two-second hold.
        Files.write(clip.toPath(), "clip".getBytes());
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Releasing 2000 ms after the press, once the looper has run those two seconds, ends the
        // recording and sends the clip.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 10, 0));

        ConsultChat.waitFor(() -> order.currentNum == 1);
        // The stored object sits under the user id, a slash and the clip's file name, and holds
        // exactly the written bytes.
        assertArrayEquals("clip".getBytes(), TestServer.get().oss.object(ImManager.INSTANCE.getUserId() + "/" + clip.getName()));
    }

    /**
     * Reads a private field declared on the owner's own runtime class; a field inherited from a
     * superclass is not found by getDeclaredField and throws.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A finger dragging the list down from its top, past the refresh threshold. */
    private static void pullDown(View list) {
        // Presses at y 100, moves 40 px every 16 ms for ten steps to y 500 and lifts at 200 ms: a
        // 400 px drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 100 + i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 500, 0));
        ConsultChat.idle();
    }
}

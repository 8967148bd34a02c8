package info.cd120.mobilenurse.ui.consult;

import info.cd120.mobilenurse.Idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import info.cd120.im.ImManager;
import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMExt;
import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.utils.UtilsLIbInitProvider;
import info.cd120.view.PowerListView;
import stubs.server.ConsultRoutes;

/**
 * For the IM and consult chat tests: the IM start-up the splash screen runs, a logged-in nurse
 * with a consult order in progress, the chat screen opened by its Intent, and a wait for answers.
 */
public final class ConsultChat {
    public static final String PATIENT_IM = "patient-im-1";
    /** The business code of consult chat messages. */
    public static final String CODE = "hxgy-hosplat-nurse-consultation";

    private ConsultChat() {
    }

    /**
     * Starts the app's utils provider (Robolectric creates no manifest providers) and the SDKs as
     * SplashActivity does (IM init included), and logs a nurse in (IM too).
     */
    public static LoginRes start() {
        Robolectric.setupContentProvider(UtilsLIbInitProvider.class, "info.cd120.mobilenurse.utilslibinitprovider");
        if (IMDatabase.getInstance() != null) {
            IMDatabase.getInstance().close();
        }
        MainApplication.initSdks(RuntimeEnvironment.getApplication());
        LoginRes login = TestLogin.login();
        waitFor(() -> login.getSdkLogin().getThirdSdkAccount().equals(ImManager.INSTANCE.getUserId()));
        return login;
    }

    /** A new order of a patient, in consultation with the logged-in nurse. */
    public static ConsultRoutes.Order ongoingOrder(LoginRes login, int messages, int seconds) {
        ConsultRoutes consult = TestServer.get().consult;
        ConsultRoutes.Order order = consult.addOrder("张三", "术后伤口疼痛", PATIENT_IM, messages, seconds);
        return consult.start(order, login.getDoctorLoginInfo().getDoctorId());
    }

    /** The consult chat of an order, opened by the Intent the app starts it with. */
    public static ActivityController<ConsultChattingActivity> open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultChattingActivity.class)
                .putExtra("id", orderId);
        ActivityController<ConsultChattingActivity> controller =
                Robolectric.buildActivity(ConsultChattingActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** A patient's consult message of the business busiId, as the IM service delivers it. */
    public static TIMMessage incoming(String busiId, String type, String content) {
        IMExt ext = new IMExt();
        ext.setMsgId("M-" + busiId);
        ext.setMsgType(type);
        ext.setBusiId(busiId);
        ext.setBusiCode(CODE);
        ext.setContent(content);
        ext.setExtFeilds("{\"name\":\"患者张三\"}");
        return message(ext);
    }

    /** A message carrying this ext, as the IM payload. */
    public static TIMMessage message(IMExt ext) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(ext.toString().getBytes());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    /** The chat list's rows on screen, top to bottom: their text or system notice. */
    public static List<String> shownRows(Activity activity) {
        RecyclerView list = ((PowerListView) activity.findViewById(R.id.list)).getRecyclerView();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.chat_tv);
            TextView tip = list.getChildAt(i).findViewById(R.id.system_tip);
            rows.add(text != null ? text.getText().toString() : tip != null ? tip.getText().toString() : "");
        }
        return rows;
    }

    /** The row on screen that shows text. */
    public static View row(Activity activity, String text) {
        RecyclerView list = ((PowerListView) activity.findViewById(R.id.list)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.chat_tv);
            if (tv != null && text.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + shownRows(activity));
    }

    /** Runs the main looper until done holds (requests answer from the io thread). */
    /** A small JPEG picture in the app's cache directory, as the camera or gallery would give. */
    public static File picture(String name) throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    public static void waitFor(BooleanSupplier done) {
        Idle.await("an answer", done);
    }

    /** Lets pending requests and database work finish. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}

package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.Idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.data.model.LoginRes;
import info.cd120.mobilenurse.ui.MainActivity;
import stubs.server.OrderRoutes;

/** Waiting for the server's answers and finding views, for the nurse job tests. */
final class NurseTesting {
    /** A screen tall enough for every list row to be bound. */
    static final String TALL = "w400dp-h3000dp";

    private NurseTesting() {
    }

    /** Logs in with fresh order state; returns the nurse's doctorId. */
    static String login() {
        orders().clear();
        LoginRes login = TestLogin.login();
        // The login opens the main screen (UserSession.saveLoginInfo); the tests start their own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return login.getDoctorLoginInfo().getDoctorId();
    }

    static OrderRoutes orders() {
        return TestServer.get().orders;
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layout(main.getWindow().getDecorView());
        return main;
    }

    /** A page of the Order tab or of NurseOrderActivity (UnacceptFragment or AcceptFragment). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment || f instanceof NurseOrderFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return (T) c;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Starts a screen by its Intent, as the manifest registers it. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
                .setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Runs the main looper until the condition holds (requests answer on the io thread). */
    static void await(String what, BooleanSupplier condition) {
        Idle.await(what, condition);
    }

    /** Lets the window lay out (the tests run on a tall screen, so lists bind all their rows). */
    static void layout(View root) {
        root.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    /** Visible TextViews under root whose text contains the given text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows " + text);
        }
        return found.get(0);
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** The row (a RecyclerView child) that shows the text, after a layout of the window. */
    static View row(View root, String text) {
        layout(root.getRootView());
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view labelled exactly so (the label itself or its clickable parent). */
    static void click(View root, String label) {
        layout(root.getRootView());
        for (TextView t : texts(root, label)) {
            if (t.getText().toString().equals(label)) {
                View v = t;
                while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The row views of a RecyclerView, after a layout. */
    static List<View> rows(RecyclerView list) {
        layout(list.getRootView());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), text, found);
            }
        }
    }
}

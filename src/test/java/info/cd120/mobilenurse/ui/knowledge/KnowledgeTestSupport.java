package info.cd120.mobilenurse.ui.knowledge;

import info.cd120.mobilenurse.Idle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.KModule;
import info.cd120.mobilenurse.ui.MainActivity;
import info.cd120.mobilenurse.view.RefreshListView;
import info.cd120.utils.ObjectCache;

/** Waits and screen helpers shared by the knowledge, course and discover job tests. */
public final class KnowledgeTestSupport {
    private KnowledgeTestSupport() {
    }

    /** Runs the main looper until done holds (answers come from the io thread); fails after ~8 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        Idle.await(what, done);
    }

    /** Lets queued answers arrive (for checks that nothing more happens). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Forgets the module list an earlier test left in the app's object cache (the cache outlives a
     * test in the sandbox), so the Knowledge tab asks the server again.
     */
    public static void forgetModules() {
        ObjectCache.INSTANCE.putObject(RuntimeEnvironment.getApplication(), "Knowledge_page_cache_key",
                new ArrayList<KModule>());
    }

    /**
     * The engine the Flutter pages run on, made as the app makes it after the privacy agreement
     * (MainApplication.initSdks) unless an earlier test in the sandbox did already.
     */
    public static DartExecutor flutter() {
        if (FlutterEngineCache.getInstance().get("engine_id") == null) {
            MainApplication.initSdks(RuntimeEnvironment.getApplication());
        }
        return FlutterEngineCache.getInstance().get("engine_id").getDartExecutor();
    }

    /** The last value the app sent to the Flutter side under a method name, or null. */
    public static Object lastSent(DartExecutor dart, String method) {
        Object value = null;
        for (MethodCall call : dart.getSentCalls("hht/navigation")) {
            if (call.method.equals(method)) {
                value = call.arguments;
            }
        }
        return value;
    }

    /** Starts the main screen and taps the bottom tab at index (1 Train, 2 Knowledge, 3 Mine). */
    public static MainActivity openTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabContainer);
        tabs.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * The row view at an adapter position of a RefreshListView; a row off the screen is scrolled to
     * (then null until the next layout).
     */
    public static View row(RefreshListView list, int position) {
        RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (holder == null && position < rowCount(list)) {
            list.getRecyclerView().scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    public static View waitRow(RefreshListView list, int position) {
        waitFor("row " + position, () -> row(list, position) != null);
        return row(list, position);
    }

    /** Forgets the activities a screen started so far (e.g. the location permission request). */
    public static void drainStarted(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    public static int rowCount(RefreshListView list) {
        RecyclerView.Adapter<?> adapter = list.getRecyclerView().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A finger drag on a list at its end, as the list's RecyclerView reports it: dy > 0 pulls up
     * past the bottom (load more), dy < 0 pulls down past the top (refresh). The list's snap animations
     * before and after run to their end, frame by frame.
     */
    public static void drag(RefreshListView list, int dy) {
        frames(list);
        RecyclerView rv = list.getRecyclerView();
        int[] consumed = new int[2];
        list.onNestedScrollAccepted(rv, rv, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        list.onNestedPreScroll(rv, 0, dy, consumed, ViewCompat.TYPE_TOUCH);
        list.onNestedScroll(rv, 0, 0, 0, dy - consumed[1], ViewCompat.TYPE_TOUCH);
        list.onStopNestedScroll(rv, ViewCompat.TYPE_TOUCH);
        frames(list);
    }

    /** Runs 400 ms of frames of a list's scroll animation (the host draws none here). */
    public static void frames(RefreshListView list) {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            list.computeScroll();
        }
    }
}

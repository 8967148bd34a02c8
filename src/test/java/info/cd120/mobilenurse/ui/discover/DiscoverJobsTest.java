package info.cd120.mobilenurse.ui.discover;

import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.flutter;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.lastSent;
import static info.cd120.mobilenurse.ui.knowledge.KnowledgeTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.base.FlutterPage;
import info.cd120.mobilenurse.common.AppConfig;
import info.cd120.mobilenurse.ui.MainActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * J37: the Discover page (no tab of MainActivity shows it, so the test puts it on the main
     * screen) opens the nurse-school Flutter page and the knowledge PK screen, whose cards pulse.
     */
    @Test
    public void discoverOpensItsPages() {
        TestLogin.login();
        DartExecutor dart = flutter();
        MainActivity main = mainWithDiscover();
        main.findViewById(R.id.cl_nurse).performClick();
        assertEquals(FlutterPage.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("hht_hlq", lastSent(dart, "initialRoute"));

        main.findViewById(R.id.cl_pk).performClick();
        Intent pk = nextStarted(main);
        assertEquals(KnowledgePkActivity.class.getName(), pk.getComponent().getClassName());
        KnowledgePkActivity screen = Robolectric.buildActivity(KnowledgePkActivity.class, pk).setup().get();
        assertEquals("专业PK", text(screen.getWindow().getDecorView(), R.id.header_title));
        View card = screen.findViewById(R.id.card_view3);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(card.getScaleX() < 0.99f && card.getScaleX() >= 0.95f);
    }

    /**
     * J38: FlutterPage.launch hands the server address, the login token and the route to the Dart
     * side, then opens the page on the cached engine; closeFlutterPage from Dart closes it.
     */
    @Test
    public void flutterPageGetsItsDataAndClosesFromDart() {
        String token = TestLogin.login().getToken();
        DartExecutor dart = flutter();
        int before = dart.getSentCalls("hht/navigation").size();
        MainActivity main = mainWithDiscover();
        main.findViewById(R.id.qa).performClick();

        List<MethodCall> sent = dart.getSentCalls("hht/navigation");
        assertEquals(before + 3, sent.size());
        assertEquals("ServerUrl", sent.get(before).method);
        assertEquals(AppConfig.serverUrl, sent.get(before).arguments);
        assertEquals("TokenData", sent.get(before + 1).method);
        assertEquals(token, sent.get(before + 1).arguments);
        assertEquals("initialRoute", sent.get(before + 2).method);
        assertEquals("qa", sent.get(before + 2).arguments);

        FlutterPage page = Robolectric.buildActivity(FlutterPage.class, nextStarted(main)).setup().get();
        assertFalse(page.isFinishing());
        assertTrue(dart.callFromDart("hht/navigation", new MethodCall("closeFlutterPage", null)));
        assertTrue(page.isFinishing());
    }

    /** The main screen with the Discover page shown in its fragment area. */
    private static MainActivity mainWithDiscover() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.iWainWebFrameLy, new DiscoverFragment(), "Discover").commitNow();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started (e.g. the location permission request)
        }
        return main;
    }

    private static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }
}

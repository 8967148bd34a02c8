/*
 * Drives MainActivity and the screens it opens under Robolectric: tab switching, location on
 * start, the notification prompt, the alarm countdown, the web page host, the message screen, push
 * handling and map navigation. Before each test, a nurse is logged in through the test server and
 * location permissions are granted. The stubbed LocationClient is given a fixed GPS fix, and an
 * Events collector is registered on the default EventBus; after each test the collector and the
 * location source are removed. Tests build the shell with mainScreen, find the visible fragment
 * with shown, and check started intents, dialogs, toasts and the server's recorded warnings.
 */
package info.cd120.mobilenurse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import info.cd120.mobilenurse.Idle;
import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.TestDialogs;
import info.cd120.mobilenurse.TestLogin;
import info.cd120.mobilenurse.TestServer;
import info.cd120.mobilenurse.UserSession;
import info.cd120.mobilenurse.common.CurrentLocationHolder;
import info.cd120.mobilenurse.common.MapNavigator;
import info.cd120.mobilenurse.common.OrderEvents;
import info.cd120.mobilenurse.common.PushInit;
import info.cd120.mobilenurse.data.ApiClient;
import info.cd120.mobilenurse.data.model.event.LocateEvent;
import info.cd120.mobilenurse.ui.agreement.AlarmDialog;
import info.cd120.mobilenurse.ui.course.CourseListFragment;
import info.cd120.mobilenurse.ui.knowledge.KnowledgeFragment2;
import info.cd120.mobilenurse.ui.nurse.HomeFragment;
import info.cd120.mobilenurse.ui.user.Pictures;
import info.cd120.mobilenurse.ui.user.UserFragment;
import info.cd120.mobilenurse.view.MainTabView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs J11-J18: the main shell and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {

    /** Collects the EventBus events the shell posts. */
    public static final class Events {
        /**
         * Keeps events in arrival order; j17 checks both the count and the order.
         */
        final List<Object> received = new ArrayList<>();

        /**
         * Each subscriber only records its event; EventBus routes by the parameter type.
         */
        @Subscribe
        public void onLocate(LocateEvent e) {
            received.add(e);
        }

        @Subscribe
        public void onOrderAccepted(OrderEvents.OrderAcceptedEvent e) {
            received.add(e);
        }

        @Subscribe
        public void onOrderBeenAccepted(OrderEvents.OrderBeenAcceptedEvent e) {
            received.add(e);
        }
    }

    /**
     * JUnit makes a new test instance per test, so every test starts with an empty collector.
     */
    private final Events events = new Events();

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        TestLogin.login();
        // Drops any leftover started intent, so each test's own checks see only the starts it
        // caused.
        nextStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every location request gets this fix unless a test replaces the source; j18 clears it to
        // make locating fail.
        LocationClient.setSource(fix(30.65, 104.06, "成都市武侯区国学巷37号", "成都市"));
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives the test, so without this a previous test's collector
        // would also receive events.
        EventBus.getDefault().unregister(events);
        LocationClient.setSource(null);
    }

    private static BDLocation fix(double lat, double lon, String address, String city) {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The address object carries both the street address and the city, which the shell and the
        // route page read.
        location.setAddr(new Address(address, city));
        return location;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static MainActivity mainScreen(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs posted work, so the first fragment and the start-up callbacks are in place before
        // the test reads them.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first fragment that is visible, or null if none is.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void layoutNumbersInTheCodeArePinned() {
        Context app = RuntimeEnvironment.getApplication();
        // Looks views up by fixed numeric ids instead of R constants. The check fails if
        // regenerated resources no longer map these numbers to layouts holding a MainTabView or an
        // EditText.
        View main = LayoutInflater.from(app).inflate(2131492905, null);
        assertTrue(main.findViewById(2131297207) instanceof MainTabView);
        View login = LayoutInflater.from(app).inflate(2131493021, null);
        assertTrue(login.findViewById(2131297002) instanceof EditText);
    }

    @Test
    public void j11_tabsSwitchFragmentsAndIndexExtraPicksOne() {
        MainActivity main = mainScreen(null);
        assertTrue(shown(main) instanceof HomeFragment);
        ViewGroup tabs = main.findViewById(R.id.tabContainer);
        // Tabs are clicked by position: child 3 shows UserFragment and child 1 shows
        // CourseListFragment.
        tabs.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof UserFragment);
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof CourseListFragment);

        // An index extra of 2 opens the shell directly on KnowledgeFragment2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        assertTrue(shown(mainScreen(intent)) instanceof KnowledgeFragment2);
    }

    @Test
    public void j12_locationOnStartIsStoredAndPosted() {
        // Clearing the holder first makes the wait below prove that the fix came from this start.
        CurrentLocationHolder.INSTANCE.setLatLng(null);
        MainActivity main = mainScreen(null);
        assertTrue(Idle.until(() -> CurrentLocationHolder.INSTANCE.getLatLng() != null));
        assertEquals(30.65, CurrentLocationHolder.INSTANCE.getLatLng().latitude, 1e-9);
        assertEquals("成都市武侯区国学巷37号", main.address);
        // A successful locate posts LocateEvent(true), which the collector records.
        assertTrue(events.received.contains(new LocateEvent(true)));
    }

    @Test
    public void j13_notificationsOffPromptOpensSettings() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, the shell shows a prompt whose positive button opens this
        // package's notification settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = mainScreen(null);
        AlertDialog prompt = TestDialogs.withMessage("通知权限未开启，点击去开启");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void j14_alarmCountdownReportsAndCancelAborts() {
        MainActivity main = mainScreen(null);
        // The alarm sends a location, so the test waits for the fix before opening the tab.
        assertTrue(Idle.until(() -> CurrentLocationHolder.INSTANCE.getLatLng() != null));
        // tab2 in the visible home fragment brings up the alarm button on the shell.
        shown(main).requireView().findViewById(R.id.tab2).performClick();
        ShadowLooper.idleMainLooper();
        View alarm = main.findViewById(R.id.alarm);
        assertEquals(View.VISIBLE, alarm.getVisibility());
        // Counting warnings first lets the check at the end prove that only the completed alarm
        // reached the server.
        int before = TestServer.get().warnings().size();

        alarm.performClick();
        ShadowLooper.idleMainLooper();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertTrue(cancelled instanceof AlarmDialog);
        cancelled.findViewById(R.id.cancel).performClick();
        // Advancing 11 seconds after cancel lets any countdown run out; if cancel did not abort, a
        // warning would be sent now and the count check would fail.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        // The next alarm runs its countdown out: only this one reaches the server.
        alarm.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String left = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.countdown)).getText().toString();
        // After 1 second the countdown text must read below 10; the next 10 seconds let it reach
        // zero and send the warning.
        assertTrue(left, Integer.parseInt(left) < 10);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(Idle.until(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, TestServer.get().warnings().size());
        // The warning carries the fix's address and latitude, the organisation name and the
        // logged-in phone.
        JsonObject warning = TestServer.get().warnings().get(before);
        assertEquals("成都市武侯区国学巷37号", warning.get("address").getAsString());
        assertEquals("30.65", warning.get("lat").getAsString());
        assertEquals("测试护理中心", warning.get("organName").getAsString());
        assertEquals(TestLogin.PHONE, warning.get("phone").getAsString());
    }

    @Test
    public void j15_webPageOnApiHostGetsTokenAndCloseLinkCloses() {
        // Pages on the API host get the token and channel code added to their query; a page on
        // another host is checked at the end and loads unchanged.
        String host = ApiClient.instance.getHostUrl();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                .putExtra("url", host + "nursing-h5/diseaseinfo?id=7");
        ActivityController<GeneralWebActivity> page = Robolectric.buildActivity(GeneralWebActivity.class, intent).setup();
        WebView web = page.get().findViewById(R.id.web);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("7", loaded.getQueryParameter("id"));
        assertEquals("NURSE_ANDROID", loaded.getQueryParameter("channelCode"));
        assertEquals(UserSession.INSTANCE.getToken(), loaded.getQueryParameter("token"));

        List<Uri[]> chosen = new ArrayList<>();
        // The chooser first shows a picker; cancelling it must still answer the callback once,
        // with null, so the page is not left waiting.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
        // 拍照 and 相册 hand the page a file through the app's FileProvider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = Pictures.png("page.png");
        // Picker items 0 and 1 each start an activity for result. The returned file reaches the
        // page as a uri under the app's FileProvider authority, and its result lands at index item
        // + 1, after the cancelled null.
        for (int item = 0; item < 2; item++) {
            shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult request = shadowOf(page.get()).getNextStartedActivityForResult();
            shadowOf(page.get()).receiveResult(request.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture)));
            assertEquals("info.cd120.mobilenurse.android7.fileprovider", chosen.get(item + 1)[0].getAuthority());
        }

        // A link with the app's scheme and close action finishes the page instead of loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nurseapp://inner.nurseapp.example/action/close");
        assertTrue(page.get().isFinishing());

        Intent outside = new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                .putExtra("url", "https://agreements.example/nursing/agreement/user.html");
        WebView other = Robolectric.buildActivity(GeneralWebActivity.class, outside).setup().get().findViewById(R.id.web);
        // A page outside the API host is loaded exactly as given, with no token added.
        assertEquals("https://agreements.example/nursing/agreement/user.html", shadowOf(other).getLastLoadedUrl());
    }

    @Test
    public void j16_messageIconOpensMsgScreen() {
        MainActivity main = mainScreen(null);
        // The message icon in the visible fragment's header starts MsgActivity, and the started
        // screen's header title is then checked.
        shown(main).requireView().findViewById(R.id.header_msg).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgActivity.class.getName(), intent.getComponent().getClassName());
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
        assertEquals("消息", ((TextView) msg.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void j17_pushMessagesBecomeOrderEvents() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // initUmeng installs the message handler; messages are then fed straight to it.
        PushInit.initUmeng(app);
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"display_type\":\"custom\",\"extra\":{\"actionType\":\"refresh_to-accept\",\"eventFlowId\":\"F100\"}}")));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"extra\":{\"notifyCode\":\"to-accept\"}}")));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"extra\":{\"notifyCode\":\"other\"}}")));
        // A custom message with actionType refresh_to-accept posts OrderBeenAcceptedEvent carrying
        // its eventFlowId. A notification with notifyCode to-accept posts the shared
        // OrderAcceptedEvent instance. Any other notifyCode posts nothing, so exactly two events
        // arrive, in that order.
        assertEquals(2, events.received.size());
        assertEquals(new OrderEvents.OrderBeenAcceptedEvent("F100"), events.received.get(0));
        assertEquals(OrderEvents.OrderAcceptedEvent.instance, events.received.get(1));
    }

    @Test
    public void j18_noMapAppLeadsToWebRoutePage() throws Exception {
        // The map apps MapNavigator looks up are visible to it on Android 11+ (package queries),
        // which Robolectric does not filter by, so the manifest is read.
        Properties config = new Properties();
        // The unit-test config properties name the merged manifest through the
        // android_merged_manifest entry.
        config.load(getClass().getResourceAsStream("/com/android/tools/test_config.properties"));
        String manifest = new String(Files.readAllBytes(Paths.get(config.getProperty("android_merged_manifest"))), "UTF-8");
        for (String app : new String[] {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"}) {
            // Each map package must appear as a package entry in the manifest's queries.
            assertTrue(app, manifest.contains("<package android:name=\"" + app + "\" />"));
        }
        MainActivity main = mainScreen(null);
        // Drops the intent started while building the shell, so the checks below see only the
        // route page.
        nextStarted();
        MapNavigator.INSTANCE.navigate(main, "四川大学华西医院", 30.64, 104.05);
        // With no map app installed, the navigator asks first; the positive button chooses web
        // navigation.
        TestDialogs.withMessage("未安装地图应用，是否使用网页导航？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Idle.until(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralWebActivity.class.getName(), route.getComponent().getClassName());
        String url = route.getStringExtra("url");
        // The route URL starts from the current fix's coordinates and address. It then names the
        // destination, uses the fix's city as the region, and sets driving mode.
        assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:30.65,104.06|name:" + Uri.encode("成都市武侯区国学巷37号")));
        assertTrue(url, url.contains("&destination=" + Uri.encode("四川大学华西医院") + "&region=成都市&mode=driving"));

        // Without a location source the locate fails, so a failure toast is shown and no page is
        // started.
        LocationClient.setSource(null);
        MapNavigator.INSTANCE.navigate(main, "四川大学华西医院", 30.64, 104.05);
        TestDialogs.withMessage("未安装地图应用，是否使用网页导航？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Idle.until(() -> "定位失败,locType:62".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

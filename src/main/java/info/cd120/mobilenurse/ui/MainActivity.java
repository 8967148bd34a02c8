/*
 * Runs the main screen: a bottom tab bar switches between fragments cached by tab title, and a
 * location client reports the device position to the rest of the app. Fragments are created once
 * in init and shown by title when a tab is selected, and the starting or next tab comes from the
 * "index" extra of the launching or new intent. Location permission is asked for on each start and
 * the client is stopped on each stop, with fixes stored in CurrentLocationHolder and announced
 * over EventBus. finish only sends the task to the background.
 */
package info.cd120.mobilenurse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.annotation.Marker;
import info.cd120.mobilenurse.base.BaseFragment;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.event.LocateEvent;
import info.cd120.mobilenurse.ui.agreement.AlarmDialog;
import info.cd120.mobilenurse.ui.course.CourseListFragment;
import info.cd120.mobilenurse.ui.discover.DiscoverFragment;
import info.cd120.mobilenurse.ui.knowledge.KnowledgeFragment2;
import info.cd120.mobilenurse.ui.nurse.HomeFragment;
import info.cd120.mobilenurse.ui.user.UserFragment;
import info.cd120.mobilenurse.common.CurrentLocationHolder;
import info.cd120.mobilenurse.common.FragmentSwitcher;
import info.cd120.mobilenurse.common.PermissionRequester;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.view.MainTabView;
import info.cd120.utils.DialogUtils;

import java.util.HashMap;

@Marker
public final class MainActivity extends FragmentHostActivity implements MainTabView.TabSelectedListener {

    /**
     * Created in initLocation and stopped in onStop; the null check there covers a stop before
     * init.
     */
    LocationClient locationClient;
    /**
     * Street address of the last network or GPS fix, or null when that fix had none.
     */
    String address;
    private HashMap<Integer, View> viewCache;

    public static final class MainLauncher {
        private MainLauncher() {
        }

        public void startAtIndex(Context context, int index) {
            Intent intent = new Intent(context, MainActivity.class);
            // Lets the activity be started from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("index", index);
            context.startActivity(intent);
        }
    }

    public static final MainLauncher launcher = new MainLauncher();
    /**
     * Both helpers are built on first access through their supplier classes.
     */
    private final Lazy mFgUtils = LazyKt.lazy(new FragmentManagerSupplier(this));
    private final Lazy mPermission = LazyKt.lazy(new ModelSupplier(this));

    private FragmentSwitcher getMFgUtils() {
        Lazy lazy = this.mFgUtils;
        return (FragmentSwitcher) lazy.getValue();
    }

    private PermissionRequester getMPermission() {
        Lazy lazy = this.mPermission;
        return (PermissionRequester) lazy.getValue();
    }

    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // Address lookup must be requested for the fix to carry the address read in
        // LocationReceiver.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new LocationReceiver());
    }

    /**
     * Order matters: a tab index selects the title at that position, which is also the key its
     * fragment is cached under.
     */
    private static final String[] tabTitles = {
            "Order",
            "Train",
            "Knowledge",
            "Mine"
    };

    @Override
    public void onTabSelected(int index) {
        // An index outside 0 to 3 would throw here, so the tab view must report only valid
        // positions.
        getMFgUtils().showFragment(tabTitles[index]);
    }

    @Override
    public void onAlarm() {
        AlarmDialog dialog = new AlarmDialog(this);
        dialog.setCallback(new SecureReporter(this));
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the new extras; an index outside the tab range
        // leaves the current tab as it is.
        setIntent(intent);
        int index = intent.getIntExtra("index", -1);
        if (index >= 0 && index < tabTitles.length) {
            ((MainTabView) findCachedViewById(R.id.tabview)).selectTab(index);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only when notifications are off does the user see a prompt whose button opens settings
        // through OpenSettingsListener.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            DialogUtils.showDialog(this,
                    "温馨提示",
                    "通知权限未开启，点击去开启",
                    "去开启",
                    new OpenSettingsListener(this),
                    null,
                    null,
                    false);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start because onStop stops the client; LocationStarter receives the
        // outcome of asking for fine and coarse location.
        getMPermission().requestPermissions(new LocationStarter(MainActivity.this)
                , "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        );

    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtils.transparent(this);
        initLocation();
        MainTabView tabview = (MainTabView) findCachedViewById(R.id.tabview);
        tabview.setTabSelectedListener(this);
        // Each title gets one fragment; "Mine" has no case of its own and falls to the default
        // user fragment.
        for (String title : tabTitles) {
            FragmentSwitcher fragmentUtils = getMFgUtils();
            BaseFragment fragment;
            switch (title) {
                case "Order":
                    fragment = new HomeFragment();
                    break;
                case "Knowledge":
                    fragment = new KnowledgeFragment2();
                    break;
                case "Train":
                    fragment = new CourseListFragment();
                    break;
                case "Discover":
                    fragment = new DiscoverFragment();
                    break;
                default:
                    fragment = new UserFragment();
                    break;
            }
            fragmentUtils.cacheFragment(title, fragment);
        }

        // Index 0 shows the "Order" fragment; the "index" extra (-1 when not given) picks another tab.
        int index = getIntent().getIntExtra("index", -1);
        tabview.selectTab(index >= 0 && index < tabTitles.length ? index : 0);

        // Every BaseResponse seen by the activity's HTTP helper is shown as a toast of its
        // message.
        getHttp().observe(BaseResponse.class)
                .subscribe(ResponseMessageConsumer.INSTANCE);

    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return 2131492905;
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (null != locationClient) {
            locationClient.stop();
        }
    }


    @Override
    public void finish() {
        // The activity is not destroyed; moveTaskToBack(false) moves the task behind others only
        // when this activity is the task root, and otherwise does nothing.
        moveTaskToBack(false);
    }

    private final class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only network and GPS fixes count as a position; any other type clears the stored
            // position and posts a failed LocateEvent.
            switch (location.getLocType()) {
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeGpsLocation:
                    address = location.getAddress() == null ? null : location.getAddress().address;
                    CurrentLocationHolder.INSTANCE.setLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                    EventBus.getDefault().post(new LocateEvent(true));
                    break;
                default:
                    CurrentLocationHolder.INSTANCE.setLatLng(null);
                    EventBus.getDefault().post(new LocateEvent(false));
            }
        }
    }
}

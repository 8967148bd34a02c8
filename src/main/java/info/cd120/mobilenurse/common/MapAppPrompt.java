/*
 * Offers web navigation when no map app is present, then fetches one Baidu location fix. show only
 * puts up the dialog, and only its confirm button calls locate. locate builds a fresh
 * LocationClient that asks for an address, stops it on the first fix, and passes that fix to the
 * caller's listener.
 */
package info.cd120.mobilenurse.common;

import android.app.Activity;
import android.content.DialogInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import info.cd120.utils.DialogUtils;

/**
 * Shown when no map app is installed: offers the web route page, and on confirm takes one location
 * fix (with address) and hands it to the listener.
 */
public final class MapAppPrompt {
    public static final MapAppPrompt instance = new MapAppPrompt();

    private MapAppPrompt() {
    }

    public void show(final Activity activity, final BDAbstractLocationListener listener) {
        DialogUtils.showDialog(activity, "温馨提示", "未安装地图应用，是否使用网页导航？", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locate(activity, listener);
                    }
                }, "取消", null, true);
    }

    private void locate(Activity activity, final BDAbstractLocationListener listener) {
        // Uses the application context so the client does not hold the activity once it closes.
        final LocationClient client = new LocationClient(activity.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopped before the hand-off so later fixes never reach the listener; the client
                // lives only in this closure.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}

/*
 * Dialog-item listener that turns the chosen map-app label into a navigation intent for the stored
 * destination and starts it from the activity. The clicked index selects a label from items. Each
 * of the three recognized labels builds its own URI (baidumap, qqmap or androidamap scheme)
 * carrying the latitude and longitude, and two of them also carry the URL-encoded destination
 * name. Any other label returns without launching anything.
 */
package info.cd120.mobilenurse.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import info.cd120.mobilenurse.R;

import java.util.List;

final class MapAppChooserListener implements DialogInterface.OnClickListener {

    /**
     * Labels shown in the dialog, in the same order as the indices passed to onClick.
     */
    final List items;
    final double latitude;
    final double longitude;
    final Activity activity;
    final String destinationName;

    MapAppChooserListener(List items, double latitude, double longitude, Activity activity, String destinationName) {
        this.items = items;
        this.latitude = latitude;
        this.longitude = longitude;
        this.activity = activity;
        this.destinationName = destinationName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        Intent intent;
        String str = (String) this.items.get(index);
        // The switch on the label's hashCode picks a branch, and the equals check inside each case
        // rejects a different label that happens to share the same hash.
        switch (str.hashCode()) {
            case 927679414:
                if (str.equals("百度地图")) {
                    intent = new Intent();
                    // Coordinates are tagged as gcj02 for this scheme, and no destination name is
                    // sent.
                    intent.setData(Uri.parse("baidumap://map/navi?src=" + "com.example.careapp" + "&coord_type=gcj02&location=" + this.latitude + "," + this.longitude));
                    break;
                } else {
                    return;
                }
            case 1022650239:
                if (str.equals("腾讯地图")) {
                    intent = new Intent();
                    intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&" + "to=" + Uri.encode(this.destinationName) + '&' + "tocoord=" + this.latitude + ',' + this.longitude + '&' + "policy=1&referer=myapp"));
                    break;
                } else {
                    return;
                }
            case 1205176813:
                if (str.equals("高德地图")) {
                    intent = new Intent();
                    // Setting the package sends this intent only to that one app, not to any other
                    // handler of the scheme.
                    intent.setPackage("com.autonavi.minimap");
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The sourceApplication field uses the localized app_name resource. Example:
                    // lat 30.5 and lon 104.0 yield "...&lat=30.5&lon=104.0&dev=1&style=2".
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=" + this.activity.getString(R.string.app_name) + '&' + "poiname=" + Uri.encode(this.destinationName) + '&' + "lat=" + this.latitude + '&' + "lon=" + this.longitude + '&' + "dev=1&style=2"));
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        this.activity.startActivity(intent);
    }
}

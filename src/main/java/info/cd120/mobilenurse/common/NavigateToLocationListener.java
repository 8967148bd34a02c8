/*
 * Location callback that opens an in-app web page with driving directions from the current
 * position to the stored destination once a fix arrives. If LocationHelper rejects the fix, it
 * shows a toast with the location type code instead.
 */
package info.cd120.mobilenurse.common;

import android.app.Activity;
import android.net.Uri;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import info.cd120.mobilenurse.ui.GeneralWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToLocationListener extends BDAbstractLocationListener {

    final Activity activity;
    final String destination;

    NavigateToLocationListener(Activity activity, String destination) {
        this.activity = activity;
        this.destination = destination;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        if (LocationHelper.Companion.isValidLocation(location)) {
            Address address = location.getAddress();
            // The origin is sent as latitude,longitude plus the encoded street address. The
            // destination name is encoded, while the city goes into the region parameter without
            // encoding. Example: a fix at 30.6, 104.1 gives "origin=latlng:30.6,104.1|name:...".
            GeneralWebActivity.Companion.startWithUrl(
                    activity,
                    "http://api.map.baidu.com/direction?origin=latlng:" + location.getLatitude() + "," +
                            location.getLongitude() + "|name:" + Uri.encode(address.address) + "&destination=" + Uri.encode(destination) +
                            "&region=" + address.city + "&mode=driving&output=html&src=com.example.careapp"
            );
        } else {
            ToastHelper.showToast("定位失败,locType:" + location.getLocType());
        }
    }
}

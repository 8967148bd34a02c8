/*
 * Starts the MainActivity's Baidu location client once a permission request reports that the
 * permission was granted.
 */
package info.cd120.mobilenurse.ui;

import com.baidu.location.LocationClient;

import info.cd120.mobilenurse.common.PermissionRequester;

public final class LocationStarter implements PermissionRequester.PermissionCallback {
    final MainActivity activity;

    LocationStarter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LocationClient locationClient = activity.locationClient;
        // The client must already be set on the activity; if it is null, onGranted throws instead
        // of starting anything.
        if (locationClient != null) {
            locationClient.start();
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}

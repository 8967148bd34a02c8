package info.cd120.mobilenurse.common;

import android.content.Context;
import android.os.Build;

/**
 * Describes the device for the login request (loginDeviceUuid).
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}

package info.cd120.mobilenurse.common;

import android.content.Context;
import android.util.Log;

/**
 * Notes that an SMS login was sent.
 */
public final class LoginTracker {

    private LoginTracker() {
    }

    public static void track(Context context) {
        Log.i("LoginTracker", "sms login sent");
    }
}

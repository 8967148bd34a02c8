/*
 * Dialog button handler that builds a settings intent for this app and starts it from the
 * MainActivity it holds. The API level decides which screen opens.
 */
package info.cd120.mobilenurse.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * "去开启" on the notifications-off prompt: opens the app's notification settings (the app's
 * details page before Android 8).
 */
final class OpenSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // ACTION_APP_NOTIFICATION_SETTINGS only exists from API 26, so API 25 and below take the
        // else branch.
        if (Build.VERSION.SDK_INT >= 26) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The notification screen finds the app through this extra, not through a data URI.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // The details screen is addressed by a package: URI built from this app's package
            // name.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}

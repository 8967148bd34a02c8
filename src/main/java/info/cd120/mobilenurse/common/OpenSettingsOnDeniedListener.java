/*
 * Positive-button listener for the permanently-denied dialog. It launches the application-settings
 * screen from the requester's activity if an activity handles that action, then cancels the dialog
 * whether or not anything was started.
 */
package info.cd120.mobilenurse.common;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSettingsOnDeniedListener implements DialogInterface.OnClickListener {
    final PermissionResultHandler handler;

    OpenSettingsOnDeniedListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_SETTINGS");
        // Checking resolveActivity first means startActivity is called only when some activity can
        // handle the settings action.
        if (intent.resolveActivity(PermissionRequester.access$getMActivity$p(handler.requester).getPackageManager()) != null) {
            PermissionRequester.access$getMActivity$p(handler.requester).startActivity(intent);
        }
        dialog.cancel();
    }
}

/*
 * Positive-button listener for the camera-unavailable dialog. It opens the system
 * application-settings screen through the requester's activity when some activity resolves that
 * action, then cancels the dialog either way.
 */
package info.cd120.mobilenurse.common;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    final PermissionResultHandler handler;

    OpenSettingsListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_SETTINGS");
        // The resolveActivity check guards startActivity, so on a device with no handler for the
        // settings action the dialog just closes.
        if (intent.resolveActivity(PermissionRequester.access$getMActivity$p(handler.requester).getPackageManager()) != null) {
            PermissionRequester.access$getMActivity$p(handler.requester).startActivity(intent);
        }
        dialog.cancel();
    }
}

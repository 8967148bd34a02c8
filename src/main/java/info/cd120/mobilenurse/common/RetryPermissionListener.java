/*
 * Retry-button listener that repeats the original request with the same callback and a copy of the
 * same permissions, which subscribes a fresh PermissionResultHandler, and then cancels the dialog.
 */
package info.cd120.mobilenurse.common;

import android.content.DialogInterface;

import java.util.Arrays;

final class RetryPermissionListener implements DialogInterface.OnClickListener {
    final PermissionResultHandler handler;

    RetryPermissionListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionResultHandler target = handler;
        PermissionRequester source = target.requester;
        source.requestPermissions(target.callback, (String[]) Arrays.copyOf(target.permissions, target.permissions.length));
        dialog.cancel();
    }
}

/*
 * Shared dialog-button listener that cancels whatever dialog it is attached to, so one INSTANCE
 * can serve every dialog.
 */
package info.cd120.mobilenurse.common;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}

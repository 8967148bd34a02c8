/*
 * Stateless dialog button handler, shared through one static instance, that only closes the dialog
 * whose button was pressed, whatever the button.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

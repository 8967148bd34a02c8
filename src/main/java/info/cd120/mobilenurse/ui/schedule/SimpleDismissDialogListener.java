/*
 * Stateless dialog button handler, shared through one static instance, that only dismisses the
 * dialog, whatever button was pressed.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
final class SimpleDismissDialogListener implements DialogInterface.OnClickListener {
    public static final SimpleDismissDialogListener INSTANCE = new SimpleDismissDialogListener();

    SimpleDismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Shared stateless button listener that only dismisses the dialog it belongs to, whichever button
 * was pressed.
 */
package info.cd120.mobilenurse.data;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

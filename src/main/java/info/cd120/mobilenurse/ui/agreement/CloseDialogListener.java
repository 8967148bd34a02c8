/*
 * Closes the CostSheetDialog when clicked; it is attached to the sheet's close icon and does
 * nothing else.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final CostSheetDialog dialog;

    CloseDialogListener(CostSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

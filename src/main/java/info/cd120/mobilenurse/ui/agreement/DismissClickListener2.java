package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

/**
 * Closes the input dialog without invoking its callback, so nothing is passed on.
 */
final class DismissClickListener2 implements View.OnClickListener {
    final InputDialogFragment dialog;

    DismissClickListener2(InputDialogFragment inputDialogFragment) {
        this.dialog = inputDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

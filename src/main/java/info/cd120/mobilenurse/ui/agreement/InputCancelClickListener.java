/*
 * Dismisses the InputDialogFragment it was built with on click; unlike SubmitClickListener it
 * passes nothing to the dialog's callback.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class InputCancelClickListener implements View.OnClickListener {
    final InputDialogFragment dialog;

    InputCancelClickListener(InputDialogFragment inputDialogFragment) {
        this.dialog = inputDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Closes the ImagePickerDialog on click without choosing an image, so the dialog's callback is not
 * invoked.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ImagePickerDialog dialog;

    CancelClickListener(ImagePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

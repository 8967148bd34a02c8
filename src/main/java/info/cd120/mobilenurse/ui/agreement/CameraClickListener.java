/*
 * On click, asks ImagePicker, bound to the dialog's FragmentActivity, to take a photo, with the
 * dialog receiving the result as its PickCallback.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

import info.cd120.utils.image.ImagePicker;

final class CameraClickListener implements View.OnClickListener {
    final ImagePickerDialog dialog;

    CameraClickListener(ImagePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ImagePicker.of(this.dialog.getFragmentContext()).takePhoto(this.dialog);
    }
}

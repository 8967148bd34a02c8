/*
 * On click, asks ImagePicker, bound to the dialog's FragmentActivity, to pick from the gallery,
 * with the dialog receiving the chosen path as its PickCallback.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

import info.cd120.utils.image.ImagePicker;

final class GalleryClickListener implements View.OnClickListener {
    final ImagePickerDialog dialog;

    GalleryClickListener(ImagePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ImagePicker.of(this.dialog.getFragmentContext()).pickFromGallery(this.dialog);
    }
}

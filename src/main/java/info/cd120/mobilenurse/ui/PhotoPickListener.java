/*
 * Handles a tap in the image-source dialog by starting the camera for the first item and the
 * gallery for any other, with GeneralWebActivity as host and callback.
 */
package info.cd120.mobilenurse.ui;

import android.content.DialogInterface;

import info.cd120.utils.image.ImagePicker;

final class PhotoPickListener implements DialogInterface.OnClickListener {
    PhotoPickListener(ImgDialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // The activity later gets the picked path in onResult or a dismissal in onCancel.
            ImagePicker.of(this.dialogProvider.activity).takePhoto(this.dialogProvider.activity, this.dialogProvider.activity);
        } else {
            ImagePicker.of(this.dialogProvider.activity).pickFromGallery(this.dialogProvider.activity, this.dialogProvider.activity);
        }

    }

    final ImgDialogProvider dialogProvider;
}

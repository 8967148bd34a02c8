/*
 * Builds the image-source dialog for GeneralWebActivity as a Kotlin lazy initializer, so invoke
 * runs once and the dialog is kept.
 */
package info.cd120.mobilenurse.ui;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ImgDialogProvider extends Lambda<AlertDialog> implements Function0<AlertDialog> {
    ImgDialogProvider(GeneralWebActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final AlertDialog invoke() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // PhotoPickListener sends item 0 to the camera and any other item to the gallery, so this
        // order must match it.
        builder.setItems(new String[]{"拍照", "相册"}, new PhotoPickListener(this));
        builder.setOnCancelListener(new CancelListener(this));
        return builder.create();
    }

    final GeneralWebActivity activity;
}

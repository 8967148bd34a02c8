package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EditPresenterInitializer extends Lambda<ImagePickerDialog> implements Function0<ImagePickerDialog> {
    EditPresenterInitializer(EditProfileActivity editProfileActivity) {
        super(0);
        this.activity = editProfileActivity;
    }

    public final ImagePickerDialog invoke() {
        // Each call to invoke builds a new dialog.
        ImagePickerDialog dialog = new ImagePickerDialog(activity);
        dialog.setCallback(activity);
        return dialog;
    }

    final EditProfileActivity activity;

}

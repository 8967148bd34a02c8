package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PresenterInitializer extends Lambda<ImagePickerDialog> implements Function0<ImagePickerDialog> {
    PresenterInitializer(ProfileActivity profileActivity) {
        super(0);
        this.activity = profileActivity;
    }

    public final ImagePickerDialog invoke() {
        // Each call to invoke builds a new dialog.
        ImagePickerDialog dialog = new ImagePickerDialog(activity);
        dialog.setCallback(activity);
        return dialog;
    }

    final ProfileActivity activity;

}

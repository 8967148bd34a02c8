package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog;

/**
 * Builds the image picker dialog on the activity context.
 */
final class ImagePickerFactory extends Lambda implements Function0 {
    final NurseFragment activity;

    ImagePickerFactory(NurseFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final ImagePickerDialog b() {
        ImagePickerDialog dialog = new ImagePickerDialog(NurseFragment.getActivityContext(this.activity));
        // The fragment receives the dialog's callbacks, so it must serve as that callback.
        dialog.setCallback(this.activity);
        return dialog;
    }
}

/*
 * A factory function that builds an ImagePickerDialog on the fragment's host activity and
 * registers the fragment as the dialog's callback. The host must be a FragmentHostActivity, or the
 * cast throws.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.ui.agreement.ImagePickerDialog;

final class ImagePickerFactory extends Lambda implements Function0 {
    final AcceptFragment activity;

    ImagePickerFactory(AcceptFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final ImagePickerDialog invoke() {
        ImagePickerDialog dialog = new ImagePickerDialog(((FragmentHostActivity) this.activity.requireActivity()));
        dialog.setCallback(this.activity);
        return dialog;
    }
}

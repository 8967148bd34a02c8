/*
 * Dialog button handler that closes the dialog and then, when the activity of the given
 * ScheduleCloseClickListener holds an options picker, closes that picker too.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and then updates the options picker if there is one.
 */
final class PickerDismissListener implements DialogInterface.OnClickListener {
    final ScheduleCloseClickListener holder;

    PickerDismissListener(ScheduleCloseClickListener listener) {
        this.holder = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With no picker only the dialog is closed; the second null check guards the value
        // actually fetched.
        if (this.holder.activity.getOptionsPicker() != null) {
            com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = this.holder.activity.getOptionsPicker();
            if (optionsPicker != null) {
                optionsPicker.dismiss();
            }
        }
    }
}

/*
 * Dialog button handler that calls saveResult on its activity again; it does not dismiss the
 * dialog itself, and the pressed button is ignored.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

/**
 * Saves the schedule when the dialog button is clicked.
 */
final class RetryDialogClickListener implements DialogInterface.OnClickListener {
    final ScheduleManageActivity activity;

    RetryDialogClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.saveResult();
    }
}

/*
 * Dialog button handler that closes the dialog and then finishes the ScheduleManageActivity it was
 * built with, so the user leaves that screen; the button index is ignored.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and goes back.
 */
final class DismissThenRefreshListener implements DialogInterface.OnClickListener {
    final ScheduleManageActivity activity;

    DismissThenRefreshListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}

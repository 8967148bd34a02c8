/*
 * Dialog button handler that closes the dialog and then finishes the activity held by its
 * ScheduleResponseHandler; which button was pressed is ignored.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final ScheduleResponseHandler parent;

    DismissAndFinishListener(ScheduleResponseHandler scheduleResponseHandler) {
        this.parent = scheduleResponseHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.parent.getActivity().finish();
    }
}

/*
 * Click handler that moves the manage screen one week back, but only when confirmUnsavedChanges
 * returns true; it then clears the shown items and calendar data before rebuilding the week and
 * the sync control.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the previous week after confirming unsaved schedule changes.
 */
final class PreviousWeekClickListener implements View.OnClickListener {
    final ScheduleManageActivity activity;

    PreviousWeekClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        if (this.activity.confirmUnsavedChanges((DialogInterface.OnClickListener) null)) {
            this.activity.getMItems().clear();
            this.activity.getCalendarDatas().clear();
            // Field 5 is Calendar.DATE, so the stored Monday moves seven days earlier, e.g. the
            // 10th becomes the 3rd.
            this.activity.getMCurrentMondayOfWeekOfMonth().add(5, -7);
            this.activity.showWeek();
            this.activity.updateSyncVisibility();
        }
    }
}

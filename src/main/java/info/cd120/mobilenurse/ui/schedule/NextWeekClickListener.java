package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the next week after confirming unsaved schedule changes.
 */
final class NextWeekClickListener implements View.OnClickListener {
    final ScheduleManageActivity activity;

    NextWeekClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Moves only when confirmUnsavedChanges returns true. Both lists are cleared before the
        // Monday moves forward 7 days (field 5 is Calendar.DATE).
        if (ScheduleManageActivity.confirmUnsavedChanges(this.activity, (DialogInterface.OnClickListener) null)) {
            ScheduleManageActivity.getMItems3(this.activity).clear();
            ScheduleManageActivity.getCalendarDatas3(this.activity).clear();
            ScheduleManageActivity.getMCurrentMondayOfWeekOfMonth3(this.activity).add(5, 7);
            ScheduleManageActivity.showWeek(this.activity);
            ScheduleManageActivity.updateSyncVisibility(this.activity);
        }
    }
}

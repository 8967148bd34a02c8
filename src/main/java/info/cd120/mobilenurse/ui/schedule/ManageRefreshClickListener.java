/*
 * View click handler that only calls saveResult on the ScheduleManageActivity it was built with;
 * the clicked view is not used.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

/**
 * Saves the schedule when clicked.
 */
final class ManageRefreshClickListener implements View.OnClickListener {
    final ScheduleManageActivity activity;

    ManageRefreshClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.saveResult();
    }
}

package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;
import android.view.View;

/**
 * Validates the manage-schedule selection and syncs schedule changes when required.
 */
final class SubmitScheduleClickListener implements View.OnClickListener {
    final ScheduleManageActivity activity;

    SubmitScheduleClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Checks run in order: a business must be chosen, at least one schedule bean must exist,
        // and the user must confirm before syncing.
        if ((ScheduleManageActivity.getSelectedBusinessId(this.activity).length() == 0 ? 1 : 0) != 0) {
            ScheduleManageActivity.showMessage(this.activity, "请选择业务");
        } else if (ScheduleManageActivity.buildAddScheduleBeans(this.activity).isEmpty()) {
            ScheduleManageActivity.showMessage(this.activity, "无排班信息同步");
        } else if (ScheduleManageActivity.confirmUnsavedChanges(this.activity, (DialogInterface.OnClickListener) null)) {
            ScheduleManageActivity.syncSchedule(this.activity);
        }
    }
}

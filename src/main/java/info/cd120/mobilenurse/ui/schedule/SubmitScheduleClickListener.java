/*
 * Click handler that checks, in order, that a business is chosen and that buildAddScheduleBeans is
 * not empty, showing a toast for the first check that fails; only when both pass and
 * confirmUnsavedChanges returns true does it call syncSchedule.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.content.DialogInterface;
import android.view.View;

import info.cd120.mobilenurse.common.ToastHelper;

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
        // Only an empty id counts as no business; the int form is just length() == 0.
        if ((this.activity.getSelectedBusinessId().length() == 0 ? 1 : 0) != 0) {
            ToastHelper.showToast("请选择业务");
        } else if (this.activity.buildAddScheduleBeans().isEmpty()) {
            ToastHelper.showToast("无排班信息同步");
        } else if (this.activity.confirmUnsavedChanges((DialogInterface.OnClickListener) null)) {
            this.activity.syncSchedule();
        }
    }
}

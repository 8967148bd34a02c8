package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

import info.cd120.mobilenurse.common.DialogHelper;

import java.util.Iterator;

/**
 * Click handler for closing the schedule picker. It asks before discarding unsaved changes and
 * otherwise just closes the picker.
 */
final class ScheduleCloseClickListener implements View.OnClickListener {
    final ScheduleManageActivity activity;

    ScheduleCloseClickListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // sum of the positions of all items that carry a schedule
        Iterator iterator = ScheduleManageActivity.getMItems$p(this.activity).iterator();
        int sum = 0;
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ScheduleManageActivity.ScheduleItem) item).getSchedule() != null) {
                sum += index;
            }
            index++;
        }
        // A changed index sum means the scheduled set differs from the saved one. For example,
        // schedules at positions 0, 2 and 3 give 5.
        if (sum != ScheduleManageActivity.getCheckedIndexSum(this.activity)) {
            DialogHelper.INSTANCE.showConfirm(ScheduleManageActivity.getContext(this.activity), "提示", "当前排班未保存,是否丢弃", "确认",
                    new PickerDismissListener(this), "取消", SimpleDismissDialogListener.INSTANCE, true);
        } else if (ScheduleManageActivity.getOptionsPicker$p(this.activity) != null) {
            com.bigkoo.pickerview.f.g_2 optionsPicker = ScheduleManageActivity.getOptionsPicker$p(this.activity);
            if (optionsPicker != null) {
                optionsPicker.j();
            }
        }
    }
}

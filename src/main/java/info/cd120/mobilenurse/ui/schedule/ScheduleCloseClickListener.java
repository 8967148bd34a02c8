package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

import info.cd120.utils.DialogUtils;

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
        Iterator iterator = this.activity.getMItems().iterator();
        int sum = 0;
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ScheduleManageActivity.ScheduleItem) item).getScheduleBean() != null) {
                sum += 1 << index;
            }
            index++;
        }
        // A changed value means the scheduled set differs from the saved one. For example,
        // schedules at positions 0, 2 and 3 give 1 + 4 + 8.
        if (sum != this.activity.getCheckedIndexSum()) {
            DialogUtils.showDialog(this.activity, "提示", "当前排班未保存,是否丢弃", "确认",
                    new PickerDismissListener(this), "取消", SimpleDismissDialogListener.INSTANCE, true);
        } else if (this.activity.getOptionsPicker() != null) {
            com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = this.activity.getOptionsPicker();
            if (optionsPicker != null) {
                optionsPicker.dismiss();
            }
        }
    }
}

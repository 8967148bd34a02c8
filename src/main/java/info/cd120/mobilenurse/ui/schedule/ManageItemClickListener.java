/*
 * Click handler for one day cell of the schedule-manage grid: for a day not in the past it toggles
 * the cell's ScheduleItem between holding a new AddScheduleBean and holding none, then redraws
 * just that position in the activity's adapter.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

import info.cd120.mobilenurse.data.model.SaveScheduleReq;

/**
 * Toggles one editable manage-schedule date item.
 */
final class ManageItemClickListener implements View.OnClickListener {
    final ScheduleManageActivity.BusinessAdapter holder;
    final boolean isWeekOne;
    final ScheduleManageActivity.ScheduleItem item;
    final boolean past;
    final int position;

    ManageItemClickListener(ScheduleManageActivity.BusinessAdapter businessAdapter, boolean past, ScheduleManageActivity.ScheduleItem item, boolean isWeekOne, int position) {
        this.holder = businessAdapter;
        this.past = past;
        this.item = item;
        this.isWeekOne = isWeekOne;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Past days ignore the click completely, with no change and no redraw.
        if (!this.past) {
            if (this.item.getScheduleBean() == null) {
                SaveScheduleReq.AddScheduleBean bean = new SaveScheduleReq.AddScheduleBean();
                // The date text comes from the activity's own formatter, so it matches the format
                // used elsewhere on that screen.
                bean.setScheduleDate(this.holder.getActivity().getMYMFormat().format(this.item.getDate().getTime()));
                // First-week cells get time interval 0, all others 1.
                bean.setTimeInterval(!this.isWeekOne ? 1 : 0);
                // Weekday is 1-based within each run of seven positions, e.g. position 9 gives 9 %
                // 7 + 1 = 3.
                bean.setWeekDay((this.position % 7) + 1);
                this.item.setScheduleBean(bean);
            } else {
                this.item.setScheduleBean(null);
            }
            this.holder.getActivity().getMAdapter().notifyItemChanged(this.position);
        }
    }
}

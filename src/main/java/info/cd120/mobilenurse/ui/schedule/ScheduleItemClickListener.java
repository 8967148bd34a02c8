/*
 * Click handler for one day cell of a ScheduleFragment week list: on a selectable day it toggles
 * the item between holding a new AddScheduleBean and holding none, redraws that cell and refreshes
 * the fragment's all-select control.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

import info.cd120.mobilenurse.data.model.SaveScheduleReq;

/**
 * Toggles one schedule date item and refreshes the all-select state.
 */
final class ScheduleItemClickListener implements View.OnClickListener {
    final ScheduleFragment.ScheduleAdapter adapter;
    final ScheduleFragment.DayItem item;
    final boolean isWeekOne;
    final int position;

    ScheduleItemClickListener(ScheduleFragment.ScheduleAdapter adapter, ScheduleFragment.DayItem item, boolean isWeekOne, int position) {
        this.adapter = adapter;
        this.item = item;
        this.isWeekOne = isWeekOne;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // Days not marked selected ignore the click, with no redraw.
        if (this.item.getSelected()) {
            if (this.item.getSavedBean() == null) {
                SaveScheduleReq.AddScheduleBean bean = new SaveScheduleReq.AddScheduleBean();
                bean.setScheduleDate(this.adapter.getFragment().getDateFormat().format(this.item.getDate().getTime()));
                // First-week cells get time interval 0, all others 1.
                bean.setTimeInterval(!this.isWeekOne ? 1 : 0);
                // Weekday is 1-based within each run of seven positions, e.g. position 4 gives 4 %
                // 7 + 1 = 5.
                bean.setWeekDay((this.position % 7) + 1);
                this.item.setSavedBean(bean);
            } else {
                this.item.setSavedBean(null);
            }
            this.adapter.notifyItemChanged(this.position);
            // Run after the item changes, so the all-select state reflects the toggle just made.
            this.adapter.getFragment().updateAllSelectState();
        }
    }
}

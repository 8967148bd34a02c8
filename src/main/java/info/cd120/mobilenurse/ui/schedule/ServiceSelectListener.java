/*
 * Handles a service choice in the options picker by resetting the schedule view to the current
 * week for that service. It moves the activity's week-start calendar to this week's Monday, shows
 * the chosen name and records its service code as the selected business id. It then empties the
 * items and calendar data so that showWeek rebuilds them for the new service.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.DocServiceRes;

import java.util.Calendar;
import java.util.Date;

final class ServiceSelectListener implements OnOptionsSelectListener {
    final ScheduleManageActivity activity;

    ServiceSelectListener(ScheduleManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        // Clearing first zeroes the time fields, so after set the calendar holds midnight of that
        // Monday instead of the current time of day.
        this.activity.getMCurrentMondayOfWeekOfMonth().clear();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // DATE moves by 2 minus DAY_OF_WEEK: on a Wednesday (4) it goes back 2 days to Monday,
        // while on a Sunday (1) it goes forward 1 day to the next Monday.
        calendar.add(5, 2 - calendar.get(7));
        int month = calendar.get(2);
        int year = calendar.get(1);
        int day = calendar.get(5);
        this.activity.getMCurrentMondayOfWeekOfMonth().set(year, month, day);
        TextView businessName = (TextView) this.activity._$_findCachedViewById(R.id.tv_businessName);
        // options1 indexes both mBusinessDatas and mDocServiceDatas, so the two lists must keep
        // the same order and length.
        businessName.setText((CharSequence) this.activity.getMBusinessDatas().get(options1));
        ((TextView) this.activity._$_findCachedViewById(R.id.tv_businessName))
                .setTextColor(ContextCompat.getColor(this.activity, 2131099762));
        Object docService = this.activity.getMDocServiceDatas().get(options1);
        String serviceCode = ((DocServiceRes) docService).getServiceCode();
        this.activity.setSelectedBusinessId(serviceCode);
        this.activity.getMItems().clear();
        this.activity.getCalendarDatas().clear();
        this.activity.showWeek();
    }
}

package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.ui.schedule.ScheduleActivity;

/**
 * Passes ScheduleActivity to the fragment's subscribe helper when the header is tapped.
 */
final class ScheduleClickListener implements View.OnClickListener {
    final UnacceptFragment.HeaderBinder holder;

    ScheduleClickListener(UnacceptFragment.HeaderBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        UnacceptFragment.access$subscribe(this.holder.fragment, ScheduleActivity.class);
    }
}

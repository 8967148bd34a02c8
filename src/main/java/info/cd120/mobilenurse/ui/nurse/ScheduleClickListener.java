/*
 * Header click handler that starts ScheduleActivity using the clicked view's own context, so it
 * works from whichever screen hosts the header.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.ui.schedule.ScheduleActivity;

final class ScheduleClickListener implements View.OnClickListener {
    final UnacceptFragment.HeaderBinder holder;

    ScheduleClickListener(UnacceptFragment.HeaderBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        it.getContext().startActivity(new Intent(it.getContext(), ScheduleActivity.class));
    }
}

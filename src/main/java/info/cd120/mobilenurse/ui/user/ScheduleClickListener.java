package info.cd120.mobilenurse.ui.user;

import android.view.View;

import info.cd120.mobilenurse.ui.schedule.ScheduleActivity;

/**
 * Opens the schedule screen from the user fragment.
 */
final class ScheduleClickListener implements View.OnClickListener {
    final UserFragment host;

    ScheduleClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        UserFragment.startActivity3(this.host, ScheduleActivity.class);
    }
}

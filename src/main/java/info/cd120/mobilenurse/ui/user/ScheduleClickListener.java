/*
 * Starts ScheduleActivity from the user fragment. The Intent context comes from getActivity, so
 * the fragment must be attached.
 */
package info.cd120.mobilenurse.ui.user;

import android.content.Intent;
import android.view.View;

import info.cd120.mobilenurse.ui.schedule.ScheduleActivity;

final class ScheduleClickListener implements View.OnClickListener {
    final UserFragment host;

    ScheduleClickListener(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void onClick(View view) {
        this.host.startActivity(new Intent(this.host.getActivity(), ScheduleActivity.class));
    }
}

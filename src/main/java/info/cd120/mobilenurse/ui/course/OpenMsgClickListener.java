/*
 * Opens the message screen when its view is tapped, starting MsgActivity through the course list
 * fragment.
 */
package info.cd120.mobilenurse.ui.course;

import android.view.View;

import info.cd120.mobilenurse.ui.MsgActivity;

final class OpenMsgClickListener implements View.OnClickListener {
    final CourseListFragment activity;

    OpenMsgClickListener(CourseListFragment courseListFragment) {
        this.activity = courseListFragment;
    }

    @Override
    public final void onClick(View it) {
        CourseListFragment.access$openActivity(this.activity, MsgActivity.class);
    }
}

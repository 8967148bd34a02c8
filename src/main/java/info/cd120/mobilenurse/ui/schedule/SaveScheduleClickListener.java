/*
 * Click handler of the save button on the schedule screen: it finds the fragment of the page the
 * ViewPager currently shows and sends that page's save request.
 */
package info.cd120.mobilenurse.ui.schedule;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.SaveScheduleReq;

/**
 * Sends the save request of the current schedule page.
 */
final class SaveScheduleClickListener implements View.OnClickListener {
    final ScheduleActivity activity;

    SaveScheduleClickListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The fragment comes from the activity's position-keyed cache; when the current page has
        // no cached fragment, nothing is sent.
        ScheduleFragment fragment = (ScheduleFragment) ScheduleActivity.getFragmentCache(this.activity).get(Integer.valueOf(((ViewPager) this.activity.getViewCached(R.id.vp)).getCurrentItem()));
        if (fragment != null) {
            SaveScheduleReq request = fragment.buildSaveRequest();
            // A null request from buildSaveRequest skips the call; otherwise it goes through
            // callNamedWithLoading under the name "schedule".
            if (request != null) {
                this.activity.getHttp().callNamedWithLoading("schedule", request);
            }
        }
    }
}

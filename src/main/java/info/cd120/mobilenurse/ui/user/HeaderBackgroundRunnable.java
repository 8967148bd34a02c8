/*
 * Builds a background drawable with RoundedDrawables, sized to the user fragment's header view,
 * and installs it on that header. Its two dp values, 10 and 30, are converted to pixels for the
 * host activity first.
 */
package info.cd120.mobilenurse.ui.user;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.common.RoundedDrawables;

final class HeaderBackgroundRunnable implements Runnable {
    final UserFragment host;

    HeaderBackgroundRunnable(UserFragment userFragment) {
        this.host = userFragment;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.host._$_findCachedViewById(R.id.header);
        // The fragment must be attached to a FragmentHostActivity, otherwise this cast fails.
        FragmentHostActivity baseActivity = (FragmentHostActivity) this.host.getActivity();
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this.host._$_findCachedViewById(R.id.header);
        // Width and height are read when run executes. Before the header has been laid out both
        // are 0, so the drawable only matches the header when this runs after layout.
        int width = constraintLayout2.getWidth();
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this.host._$_findCachedViewById(R.id.header);
        constraintLayout.setBackground(RoundedDrawables.createRoundedBackground(baseActivity, width, constraintLayout3.getHeight(),
                DensityUtils.instance.dpToPx(baseActivity, 10.0f), 80, Color.parseColor("#29000000"), -1,
                DensityUtils.instance.dpToPx(baseActivity, 30.0f)));
    }
}

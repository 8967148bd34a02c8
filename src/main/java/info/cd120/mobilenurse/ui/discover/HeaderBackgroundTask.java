/*
 * Runnable that gives the fragment's header frame a rounded, shadowed background built to the
 * header's current width and height; because those sizes are read when it runs, running it before
 * the header is laid out would build the drawable from zero dimensions.
 */
package info.cd120.mobilenurse.ui.discover;

import android.graphics.Color;
import android.widget.FrameLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.RoundedDrawables;
import info.cd120.utils.DensityUtils;

final class HeaderBackgroundTask implements Runnable {
    final DiscoverFragment owner;

    HeaderBackgroundTask(DiscoverFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = (FrameLayout) owner.requireView().findViewById(R.id.header);
        // The two dp values, 10 and 12, are converted to pixels for the screen's density, while
        // the other arguments go to the drawable builder as raw numbers and colors.
        frameLayout.setBackground(RoundedDrawables.createRoundedBackground(owner.requireActivity(), ((FrameLayout) owner.requireView().findViewById(R.id.header)).getWidth(), ((FrameLayout) owner.requireView().findViewById(R.id.header)).getHeight(), DensityUtils.dpToPx(owner.requireActivity(), 10.0f), 80, Color.parseColor("#29000000"), -1, DensityUtils.dpToPx(owner.requireActivity(), 12.0f)));
    }
}

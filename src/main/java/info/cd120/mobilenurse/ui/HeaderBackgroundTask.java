/*
 * Sets the header's rounded background once the header has a size. GeneralWebActivity posts this
 * task from init; run reads the header's width and height and passes them, with dp values and
 * colours, to RoundedDrawables.
 */
package info.cd120.mobilenurse.ui;

import android.graphics.Color;
import android.view.Gravity;

import androidx.constraintlayout.widget.ConstraintLayout;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.common.RoundedDrawables;
import info.cd120.utils.DensityUtils;

final class HeaderBackgroundTask implements Runnable {
    HeaderBackgroundTask(GeneralWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConstraintLayout header = (ConstraintLayout) this.activity.findCachedViewById(R.id.header);
        GeneralWebActivity context = this.activity;

        int width = header.getWidth();
        ConstraintLayout sameHeader = (ConstraintLayout) this.activity.findCachedViewById(R.id.header);
        // Both lookups return the same cached header view, and the dp values are turned into
        // pixels for this screen.
        header.setBackground(RoundedDrawables.createRoundedBackground(context, width, sameHeader.getHeight(), DensityUtils.dpToPx(this.activity, 10.0F), Gravity.BOTTOM, Color.parseColor("#29000000"), -1, DensityUtils.dpToPx(this.activity, 12.0F)));
    }

    final GeneralWebActivity activity;
}

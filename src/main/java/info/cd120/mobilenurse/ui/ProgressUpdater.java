/*
 * One animation step for the page progress bar: it sets the bar one above the value captured when
 * it was posted and calls updateProgress again, which posts the next step while the bar is behind
 * the target.
 */
package info.cd120.mobilenurse.ui;

import android.widget.ProgressBar;

import info.cd120.mobilenurse.R;

final class ProgressUpdater implements Runnable {
    ProgressUpdater(GeneralWebActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressBar pb = (ProgressBar) this.activity.findCachedViewById(R.id.pb);
        // For example, a step posted at 41 sets the bar to 42.
        pb.setProgress(this.progress + 1);
        GeneralWebActivity activity = this.activity;
        ProgressBar bar = (ProgressBar) activity.findCachedViewById(R.id.pb);
        GeneralWebActivity.updateProgressFor(activity, bar.getProgress());
    }

    final GeneralWebActivity activity;
    final int progress;
}

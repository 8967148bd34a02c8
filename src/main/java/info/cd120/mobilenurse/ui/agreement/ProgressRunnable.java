/*
 * Scheduled on PrivacyDialog's lazy Handler 10 ms apart by animateProgress, each instance carrying
 * the bar value read when it was posted.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.widget.ProgressBar;

import info.cd120.mobilenurse.R;

import kotlin.jvm.internal.Intrinsics;

// Advances the bar by one step and lets the dialog schedule the next step.
final class ProgressRunnable implements Runnable {
    /**
     * Bar value read when this tick was posted; the tick sets the bar one above it.
     */
    final int progress;
    final PrivacyDialog dialog;

    ProgressRunnable(PrivacyDialog privacyDialog, int i) {
        this.dialog = privacyDialog;
        this.progress = i;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = (ProgressBar) this.dialog._$_findCachedViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb");
        progressBar.setProgress(this.progress + 1);
        PrivacyDialog privacyDialog = this.dialog;
        ProgressBar progressBar2 = (ProgressBar) privacyDialog._$_findCachedViewById(R.id.pb);
        Intrinsics.checkExpressionValueIsNotNull(progressBar2, "pb");
        // Reads the bar back rather than using progress + 1, since ProgressBar clamps to its
        // maximum, and hands that to updateProgress, which posts the next tick, stops at the
        // target or hides a full bar.
        PrivacyDialog.updateProgress(privacyDialog, progressBar2.getProgress());
    }
}

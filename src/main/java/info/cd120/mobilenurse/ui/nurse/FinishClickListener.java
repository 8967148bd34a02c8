/*
 * Click handler that closes the ScanActivity it holds by calling finish on every click.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ScanActivity activity;

    FinishClickListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}

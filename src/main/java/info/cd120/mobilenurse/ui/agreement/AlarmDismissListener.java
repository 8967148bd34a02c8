/*
 * Closes the AlarmDialog on click; dismissal also cancels its countdown, so the dialog's callback
 * is not run.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class AlarmDismissListener implements View.OnClickListener {
    final AlarmDialog dialog;

    AlarmDismissListener(AlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * Forwards a click on the code dialog's scan icon to its listener's onScanClicked, and does
 * nothing when no listener is set.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class ScanClickListener implements View.OnClickListener {
    final CodeInputDialog dialog;

    ScanClickListener(CodeInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CodeInputDialog.CodeInputListener listener = dialog.getListener();
        if (listener != null) {
            listener.onScanClicked();
        }
    }
}

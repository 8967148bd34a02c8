/*
 * Handles the update button by switching the dialog to its progress view first and then running
 * the optional update callback, without dismissing the dialog.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
    final ForceUpdateDialog dialog;

    UpdateClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ForceUpdateDialog.showProgressFor(dialog);
        kotlin.jvm.functions.Function0<kotlin.Unit> updateCallback = dialog.getUpdateCallback();
        if (updateCallback != null) {
            updateCallback.invoke();
        }
    }
}

package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ForceUpdateDialog dialog;

    CloseClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Runs the same steps as the cancel button: the optional update callback, then dismiss.
        kotlin.jvm.functions.Function0<kotlin.Unit> updateCallback = dialog.getUpdateCallback();
        if (updateCallback != null) {
            updateCallback.invoke();
        }
        dialog.dismiss();
    }
}

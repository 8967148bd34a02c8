package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ForceUpdateDialog dialog;

    CloseClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Runs the same steps as the cancel button: the optional cancel callback, then dismiss.
        kotlin.jvm.functions.Function0<kotlin.Unit> cancelCallback = dialog.getCancelCallback();
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
        dialog.dismiss();
    }
}

package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ForceUpdateDialog dialog;

    DismissClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The cancel callback is optional. The dialog is dismissed whether or not one is set.
        kotlin.jvm.functions.Function0<kotlin.Unit> cancelCallback = dialog.getCancelCallback();
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
        dialog.dismiss();
    }
}

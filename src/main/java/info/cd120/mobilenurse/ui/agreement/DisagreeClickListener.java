/*
 * Reports refusal by invoking the PrivacyDialog result callback with false, reaching the dialog
 * through the PrivacyWebViewClient that attached this listener.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DisagreeClickListener implements View.OnClickListener {
    final PrivacyWebViewClient client;

    DisagreeClickListener(PrivacyWebViewClient privacyWebViewClient) {
        this.client = privacyWebViewClient;
    }

    @Override
    public final void onClick(View view) {
        Function1<Boolean, Unit> resultCallback = this.client.dialog.getResultCallback();
        // With no callback set the click is ignored; the listener itself never dismisses the
        // dialog.
        if (resultCallback != null) {
            resultCallback.invoke(false);
        }
    }
}

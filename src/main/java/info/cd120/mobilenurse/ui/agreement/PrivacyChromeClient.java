/*
 * Forwards the WebView's load progress, reported from 0 to 100, into PrivacyDialog so its progress
 * bar animates toward each new value.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyChromeClient extends WebChromeClient {
    final PrivacyDialog dialog;

    PrivacyChromeClient(PrivacyDialog privacyDialog) {
        this.dialog = privacyDialog;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        // updateProgress is the public static route to the dialog's private animateProgress.
        PrivacyDialog.updateProgress(this.dialog, i);
    }
}

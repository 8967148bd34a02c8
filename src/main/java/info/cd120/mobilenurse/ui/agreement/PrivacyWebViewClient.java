/*
 * Waits for the agreement page to finish loading before wiring the dialog's agree and disagree
 * buttons, so the user cannot answer before the text is shown.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import info.cd120.mobilenurse.R;

public final class PrivacyWebViewClient extends WebViewClient {
    final PrivacyDialog dialog;

    PrivacyWebViewClient(PrivacyDialog privacyDialog) {
        this.dialog = privacyDialog;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Each finished load attaches fresh listeners, replacing any from an earlier load.
        super.onPageFinished(webView, str);
        ((TextView) this.dialog._$_findCachedViewById(R.id.disagree)).setOnClickListener(new DisagreeClickListener(this));
        ((TextView) this.dialog._$_findCachedViewById(R.id.agree)).setOnClickListener(new AgreeClickListener(this));
    }
}

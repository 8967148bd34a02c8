/*
 * Answers the page's pending file request with no file when the image-source dialog is cancelled,
 * so the WebView callback is not left waiting.
 */
package info.cd120.mobilenurse.ui;

import android.content.DialogInterface;
import android.net.Uri;

final class CancelListener implements DialogInterface.OnCancelListener {
    CancelListener(ImgDialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        GeneralWebActivity.deliverFileFor(this.dialogProvider.activity, (Uri) null);
    }

    final ImgDialogProvider dialogProvider;
}

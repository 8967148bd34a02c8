package info.cd120.mobilenurse.ui;

import android.content.Intent;
import android.net.Uri;

/**
 * A download link in GeneralWebActivity's page is handed to an app that can open it (the browser).
 */
final class DownloadListener implements android.webkit.DownloadListener {
    final GeneralWebActivity activity;

    DownloadListener(GeneralWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}

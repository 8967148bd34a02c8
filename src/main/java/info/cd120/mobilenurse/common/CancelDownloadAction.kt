/*
 * Handles cancel from the update dialog: it removes the enqueued download when AppUpdater has
 * recorded an id, then posts AppUpdater's cancel runnable.
 */
package info.cd120.mobilenurse.common

import android.app.DownloadManager
import android.content.Context

internal object CancelDownloadAction : () -> Unit {
    override fun invoke() {
        cancelDownload()
    }

    fun cancelDownload() {
        if (AppUpdater.downloadId != -1L) {
            val downloadManager =
                AppUpdater.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.remove(AppUpdater.downloadId)
        }
        AppUpdater.postCancel()
    }
}

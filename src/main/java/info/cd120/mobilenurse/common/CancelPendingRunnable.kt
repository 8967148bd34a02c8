package info.cd120.mobilenurse.common

/**
 * Posted by AppUpdater.postCancel after a download finished or was cancelled: stops watching the
 * download and forgets its id.
 */
internal object CancelPendingRunnable : Runnable {
    override fun run() {
        AppUpdater.downloadObserver?.let { AppUpdater.context.contentResolver.unregisterContentObserver(it) }
        AppUpdater.downloadReceiver?.let { AppUpdater.context.unregisterReceiver(it) }
        AppUpdater.downloadObserver = null
        AppUpdater.downloadReceiver = null
        AppUpdater.downloadId = -1
    }
}

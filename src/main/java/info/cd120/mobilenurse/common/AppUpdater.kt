/*
 * Runs the in-app update flow. checkVersion2 asks the server for the current version, and
 * VersionCheckConsumer handles the reply. showUpdateDialog shows ForceUpdateDialog over the
 * current activity when an update is needed. The dialog's update action starts a DownloadManager
 * download, whose progress a content observer watches and whose completion a broadcast receiver
 * handles. downloadId, handler, the observer and the receiver are shared state read by
 * CancelDownloadAction and the other helpers. downloadId stays -1 until a download has been
 * enqueued, and handler stays null until then, so postCancel does nothing before a download
 * starts.
 */
package info.cd120.mobilenurse.common

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import info.cd120.mobilenurse.ActivityStackManager
import info.cd120.mobilenurse.data.ApiClient
import info.cd120.mobilenurse.data.model.AppCheckVersionRes
import info.cd120.mobilenurse.data.model.AppVersionCheckReq
import info.cd120.mobilenurse.ui.agreement.ForceUpdateDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AppUpdater {
    var handler: Handler? = null
    internal var downloadObserver: ContentObserver? = null
    internal var downloadReceiver: BroadcastReceiver? = null
    var updateDialog: ForceUpdateDialog? = null

    /**
     * The context is resolved from AppContextProvider on first access, not when the object is
     * loaded.
     */
    private val contextLazy = lazy(AppContextProvider.instance)
    var downloadId: Long = -1
    internal val context: Context
            by contextLazy

    @SuppressLint("CheckResult")
    fun checkVersion2() {
        ApiClient.instance.getApiService()
            .checkVersion(AppVersionCheckReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VersionCheckConsumer.instance, ErrorIgnoringConsumer.instance)
    }

    fun showUpdateDialog(res: AppCheckVersionRes) {
        if (!res.isNeedUpdate()) return

        val stackManager = ActivityStackManager.get()
        val activity = stackManager.currentActivity
        // With no live activity to host the dialog, the whole version check is requested again
        // a little later (not at once, which would loop while the app is in the background).
        if (activity == null || activity.isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({ checkVersion2() }, 3000L)
            return
        }

        // The reply is passed to StartDownloadAction, which can read it when the user picks
        // update; cancel goes to CancelDownloadAction.
        updateDialog = ForceUpdateDialog(activity, res).apply {
            setUpdateCallback(StartDownloadAction(res))
            setCancelCallback(CancelDownloadAction)
        }
        updateDialog?.show()
    }

    internal fun startDownload(url: String) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        handler = Handler(Looper.getMainLooper())
        downloadObserver = DownloadProgressObserver(downloadManager, null)
        // With descendants set to true, changes to any single download row under this URI also
        // notify the observer.
        context.contentResolver.registerContentObserver(
            Uri.parse("content://downloads/my_downloads"), true, downloadObserver!!
        )

        val uri: Uri = Uri.parse(url)
        val request = DownloadManager.Request(uri).apply {
            // A null type puts hht.apk at the root of the app's external files directory.
            setDestinationInExternalFilesDir(
                context,
                null,
                "hht.apk"
            )
            setTitle("华护通最新版")
            setDescription("正在下载...")
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        }

        val enqueue = downloadManager.enqueue(request)
        // Kept so CancelDownloadAction can remove this exact download.
        downloadId = enqueue

        // 设置监听器
        downloadReceiver = DownloadCompleteReceiver(downloadManager)
        val intentFilter = IntentFilter().apply {
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        }
        // The receiver is registered only after enqueue, so the id it checks against is already
        // set.
        context.registerReceiver(downloadReceiver, intentFilter)
    }

    fun postCancel() {
        handler?.post(CancelPendingRunnable)
    }
}

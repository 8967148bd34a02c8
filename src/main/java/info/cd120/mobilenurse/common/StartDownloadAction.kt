package info.cd120.mobilenurse.common

import info.cd120.mobilenurse.data.model.AppCheckVersionRes

/**
 * ForceUpdateDialog's update callback: starts the download of the new version.
 */
internal class StartDownloadAction(private val res: AppCheckVersionRes) : () -> Unit {
    override fun invoke() {
        AppUpdater.startDownload(res.appUrl)
    }
}

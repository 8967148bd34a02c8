package info.cd120.mobilenurse.common

import info.cd120.mobilenurse.data.model.AppCheckVersionRes

/**
 * ForceUpdateDialog runs its "cancel" callback from the update button (the names are swapped
 * there), so this action starts the download of the new version.
 */
internal class ForceUpdateCancelAction(private val res: AppCheckVersionRes) : () -> Unit {
    override fun invoke() {
        AppUpdater.startDownload(res.appUrl)
    }
}

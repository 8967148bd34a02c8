/*
 * Sends the user to a destination through an installed map app. navigate checks three known map
 * packages and lists the display names of the installed ones in a chooser dialog. The names,
 * coordinates and destination go to MapAppChooserListener. When none of the three is installed,
 * MapAppPrompt is shown with NavigateToLocationListener instead.
 */
package info.cd120.mobilenurse.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import info.cd120.utils.DialogUtils

object MapNavigator {

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only NameNotFoundException counts as not installed; any other exception propagates
            // to the caller.
            context.packageManager.getPackageInfo(packageName, 1)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun navigate(
        context: Activity,
        dst: String,
        latitude: Double,
        longitude: Double
    ) {
        // The list keeps the array's order, so the chooser shows the installed apps in the same
        // order as the array.
        val mapApps: List<String> = mutableListOf<String>().apply {
            arrayOf(
                "com.baidu.BaiduMap" to "百度地图",
                "com.autonavi.minimap" to "高德地图",
                "com.tencent.map" to "腾讯地图"
            ).forEach {
                if (isPackageInstalled(context, it.first)) add(it.second)
            }
        }

        if (mapApps.isEmpty()) {
            MapAppPrompt.instance.show(
                context, NavigateToLocationListener(context, dst)
            )
        } else {
            DialogUtils.showListDialog(
                context,
                mapApps.toTypedArray(),
                MapAppChooserListener(mapApps, latitude, longitude, context, dst)
            )
        }
    }

}

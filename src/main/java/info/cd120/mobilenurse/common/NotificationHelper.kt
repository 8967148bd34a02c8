/*
 * Registers the app's notification channel, named after app_name with default importance, but only
 * on Android O and above, since earlier versions have no channels.
 */
package info.cd120.mobilenurse.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import info.cd120.mobilenurse.R

object NotificationHelper {
    fun createChannel(context: Context) {
        val notificationMgr =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            // Calling this again with the same channel id does not create a second channel.
            notificationMgr.createNotificationChannel(
                NotificationChannel(
                    "info.cd120.mobilenurse.channel_id",
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }
}

/*
 * Creates notification builders and registers their channel, both using the app's package name as
 * the channel id, so createChannel should run before built notifications are posted.
 */
package info.cd120.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

object NotificationHelper {
    fun createBuilder(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, context.packageName)
    }

    fun createChannel(context: Context, channelName: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below API 26 channels don't exist, so nothing is registered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(context.packageName, channelName, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}

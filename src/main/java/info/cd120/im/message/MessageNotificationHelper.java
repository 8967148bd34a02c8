/*
 * Shows and cancels system notifications for chat messages. The NotifyInfoProvider read from
 * ImManager decides whether to notify and supplies the title and tap action; with no provider,
 * nothing is shown. Notifications are tagged with the message's business id and id 0, so messages
 * that share a business id share one slot, and a newer one replaces the older.
 */
package info.cd120.im.message;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import info.cd120.im.ImManager;
import info.cd120.im.callback.NotifyInfoProvider;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.IMNotifyInfo;

public final class MessageNotificationHelper {
    public static final MessageNotificationHelper INSTANCE = new MessageNotificationHelper();

    private MessageNotificationHelper() {
    }

    public final void showNotification(IMMessage message) {

        Context context = ImManager.INSTANCE.getContext();
        NotifyInfoProvider sessionCallback =
                ImManager.INSTANCE.getSessionCallback();

        if (sessionCallback != null) {
            IMNotifyInfo notifyInfo = sessionCallback.buildNotifyInfo(context, message);
            // The provider can veto the notification here, before any intent or builder work.
            if (!notifyInfo.isNotify()) {
                return;
            }

            PendingIntent pendingIntent = notifyInfo.getPendingIntent();
            if (pendingIntent == null) {
                // fall back to launching the app
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // If the package has no launch intent either, the notification is dropped by the
                // check below.
                if (launchIntentForPackage != null) {
                    // Clears the package restriction that the launch intent carries.
                    launchIntentForPackage.setPackage(null);
                    launchIntentForPackage.addFlags(268435456);
                    // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT; with request code 0, every
                    // fallback notification shares and refreshes one PendingIntent. Android 12+
                    // requires a mutability flag.
                    pendingIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, 134217728 | PendingIntent.FLAG_IMMUTABLE);
                }
            }
            if (pendingIntent == null) {
                return;
            }


            String title = notifyInfo.getTitle();
            String content;
            // Only TEXT messages show their body; sound, picture and every other type show a fixed
            // bracketed label instead.
            switch (message.getMessageType()) {
                case SOUND:
                    content = "[语音]";
                    break;
                case PICTURE:
                    content = "[图片]";
                    break;
                case TEXT:
                    content = message.getBody();
                    break;
                default:
                    content = "[系统消息]";
                    break;
            }
            NotificationCompat.Builder builder = info.cd120.utils.NotificationHelper.INSTANCE.createBuilder(context);
            // The icon is looked up by name at runtime, so the app must ship an ic_launcher
            // mipmap; otherwise the id resolves to 0.
            builder.setSmallIcon(context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName()));
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setContentIntent(pendingIntent);
            builder.setTicker(content);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Every chat notification gets one group key derived from the package name.
            builder.setGroup(context.getPackageName() + ".im");
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));


            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // The tag is the business id and the id is 0; cancelNotification must use the same
            // pair to remove it.
            manager.notify(message.getBusinessId(), 0, builder.build());
        }
    }

    /**
     * Removes the notification posted for this business id; it does nothing when none is showing.
     */
    public static final void cancelNotification(String businessId) {
        NotificationManagerCompat.from(ImManager.INSTANCE.getContext()).cancel(businessId, 0);
    }
}

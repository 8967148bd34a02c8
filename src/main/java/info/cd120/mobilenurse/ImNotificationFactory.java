/*
 * Builds the notification data for an incoming IM message. Tapping the notification opens
 * MainActivity with extra index 1. The title is the "name" field of the message's JSON extension,
 * with the app name as a fallback when that can't be read.
 */
package info.cd120.mobilenurse;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import info.cd120.mobilenurse.R;

import info.cd120.im.callback.NotifyInfoProvider;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.IMNotifyInfo;
import info.cd120.mobilenurse.ui.MainActivity;

import org.json.JSONObject;

final class ImNotificationFactory implements NotifyInfoProvider {
    @Override
    public IMNotifyInfo buildNotifyInfo(Context context, IMMessage msg) {
        IMNotifyInfo info = new IMNotifyInfo();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", 1);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        info.setPendingIntent(pendingIntent);
        try {
            String ext = msg.getExt().getExtFeilds();
            JSONObject jsonObject = new JSONObject(ext);
            // optString gives an empty string rather than an exception when "name" is missing, so
            // only a null extension or bad JSON reaches the fallback.
            String name = jsonObject.optString("name");
            info.setTitle(name);
        } catch (Exception ignored) {
            info.setTitle(context.getString(R.string.app_name));
        }
        return info;
    }
}

/*
 * Builds notification details for a message; MessageNotificationHelper shows nothing when the
 * result says not to notify.
 */
package info.cd120.im.callback;

import android.content.Context;

import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.entity.IMNotifyInfo;

public interface NotifyInfoProvider {

    IMNotifyInfo buildNotifyInfo(Context ctx, IMMessage message);
}

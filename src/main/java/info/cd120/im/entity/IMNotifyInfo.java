package info.cd120.im.entity;

import android.app.PendingIntent;

/**
 * What a NotifyInfoProvider says about one incoming message's notification: whether to show it,
 * its title and the intent it opens (null = the app's launch intent).
 */
public class IMNotifyInfo {
    private boolean notify = true;
    private String title;
    private PendingIntent pendingIntent;

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}

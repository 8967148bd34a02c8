/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk;

/** How a message is pushed to a receiver who is offline (kept with the message, not acted on). */
public class TIMMessageOfflinePushSettings {
    private boolean enabled;
    private IOSSettings iosSettings;
    private AndroidSettings androidSettings;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIosSettings(IOSSettings iosSettings) {
        this.iosSettings = iosSettings;
    }

    public void setAndroidSettings(AndroidSettings androidSettings) {
        this.androidSettings = androidSettings;
    }

    public enum NotifyMode {
        Normal,
        Custom
    }

    public static class IOSSettings {
        private String title;
        private String desc;
        private boolean badgeEnabled;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setBadgeEnabled(boolean badgeEnabled) {
            this.badgeEnabled = badgeEnabled;
        }
    }

    public static class AndroidSettings {
        private String title;
        private String desc;
        private NotifyMode notifyMode = NotifyMode.Normal;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNotifyMode(NotifyMode notifyMode) {
            this.notifyMode = notifyMode;
        }
    }
}

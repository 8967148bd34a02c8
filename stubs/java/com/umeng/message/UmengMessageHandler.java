/*
 * Stand-in for the Umeng push SDK (com.umeng.message; com.umeng.umsdk:push is Android-native only):
 * receives the messages PushAgent delivers. handleMessage sends a "custom" message to
 * dealWithCustomMessage and any other to dealWithNotificationMessage. The base methods do nothing
 * (no notification is drawn on this host).
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void handleMessage(Context context, UMessage message) {
        if ("custom".equals(message.display_type)) {
            dealWithCustomMessage(context, message);
        } else {
            dealWithNotificationMessage(context, message);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }
}

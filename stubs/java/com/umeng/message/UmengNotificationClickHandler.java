/*
 * Stand-in for the Umeng push SDK (com.umeng.message; com.umeng.umsdk:push is Android-native only):
 * what happens when the user taps or dismisses a push notification. handleMessage dispatches a tap
 * by after_open: "go_activity" to openActivity, anything else to launchApp, which opens the app's
 * launcher activity. openActivity and dismissNotification do nothing in the base class.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage message) {
        if ("go_activity".equals(message.after_open)) {
            openActivity(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openActivity(Context context, UMessage message) {
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}

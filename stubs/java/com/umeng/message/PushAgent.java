/*
 * Stand-in for the Umeng push SDK (com.umeng.message; com.umeng.umsdk:push is Android-native only).
 * No push channel exists on this host: register answers on the main thread with the device token
 * set by setDeviceToken (a test sets one), or with a failure while none is set. The handlers the
 * app registers are kept; a test hands a message to them through getMessageHandler() /
 * getNotificationClickHandler() and their handleMessage.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PushAgent {

    private static PushAgent instance;
    private static volatile String deviceToken;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private int displayNotificationNumber;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The token register reports from now on; null makes it fail. */
    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = deviceToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token != null) {
                    callback.onSuccess(token);
                } else {
                    callback.onFailure("-1", "no push service on this host");
                }
            }
        });
    }

    /** How many notifications stay shown at once; 0 means no limit. */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}

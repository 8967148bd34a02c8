/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common). The served jar can't run on this host:
 * its init needs Umeng's umzid module, which no registry serves, and then keeps a thread toasting.
 * This keeps what the app hands in, so the push stand-in can run behind it.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private static String appKey;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }
}

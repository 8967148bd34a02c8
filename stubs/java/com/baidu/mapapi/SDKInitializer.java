/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by Maven Central): initialize only
 * keeps the application context; there is no map engine to start on this host.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}

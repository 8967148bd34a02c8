/*
 * Stand-in for Baidu Mobstat (com.baidu.mobstat), an analytics service: the served jar fails
 * bytecode verification on this host and reports from background threads. This keeps the
 * consent and start state; nothing is reported anywhere.
 */
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {

    private static boolean authorized;
    private static boolean started;

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean state) {
        authorized = state;
    }

    public static void start(Context context) {
        started = authorized;
    }

    public static boolean isStarted() {
        return started;
    }
}

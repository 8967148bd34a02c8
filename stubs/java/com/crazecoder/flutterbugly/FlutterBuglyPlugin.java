/*
 * Stand-in for the flutter_bugly plugin's Android class (com.crazecoder.flutterbugly, a Flutter
 * plugin, not served by Maven Central): only the static activity it keeps, which FlutterPage
 * clears by reflection when it detaches from the engine.
 */
package com.crazecoder.flutterbugly;

import android.app.Activity;

public class FlutterBuglyPlugin {
    private static Activity activity;
}

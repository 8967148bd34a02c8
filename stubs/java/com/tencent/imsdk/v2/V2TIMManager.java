/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK for an app id; this loopback never kicks a user off, so the listener stays idle. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return true;
    }
}

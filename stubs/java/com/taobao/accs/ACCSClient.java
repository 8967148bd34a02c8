/*
 * Stand-in for Alibaba ACCS (com.taobao.accs, the transport under the Umeng push SDK; Android-native
 * only): init keeps the configuration under its tag; no connection is opened on this host.
 */
package com.taobao.accs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ACCSClient {

    private static final Map<String, AccsClientConfig> configs = new HashMap<>();

    private ACCSClient() {
    }

    public static synchronized void init(Context context, AccsClientConfig config) {
        configs.put(config.tag, config);
    }
}

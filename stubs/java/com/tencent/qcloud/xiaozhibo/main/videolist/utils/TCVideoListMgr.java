/*
 * Stand-in for the Tencent xiaozhibo live module (com.tencent.qcloud.xiaozhibo, not served by
 * Maven Central): fetches the list of lives. With no live service on this host, fetchLiveList
 * answers on the main thread with code 0 and the list set with setLiveList (a test sets one;
 * empty until then).
 */
package com.tencent.qcloud.xiaozhibo.main.videolist.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class TCVideoListMgr {

    private static final TCVideoListMgr instance = new TCVideoListMgr();

    private static volatile List<TCVideoInfo> liveList = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TCVideoListMgr() {
    }

    public static TCVideoListMgr getInstance() {
        return instance;
    }

    /** What fetchLiveList answers from now on. */
    public static void setLiveList(List<TCVideoInfo> list) {
        liveList = new ArrayList<>(list);
    }

    public void fetchLiveList(Context context, final Listener listener) {
        final ArrayList<TCVideoInfo> list = new ArrayList<>(liveList);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoList(0, list, true);
            }
        });
    }

    public interface Listener {

        /** retCode 0 is success; refresh says the list replaces the earlier one. */
        void onVideoList(int retCode, ArrayList<TCVideoInfo> list, boolean refresh);
    }
}

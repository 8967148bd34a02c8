/*
 * Stand-in for the Tencent xiaozhibo live module (com.tencent.qcloud.xiaozhibo, not served by
 * Maven Central; its LiteAV SDK is Android-native only): the entry that sets up the live room and
 * keeps who the current user is. No live service runs on this host.
 */
package com.tencent.qcloud.xiaozhibo;

import android.content.Context;

public final class LiveManager {

    private static final LiveManager liveManager = new LiveManager();

    private Context context;
    private String userId;
    private String nickName;
    private String avatar;

    private LiveManager() {
    }

    public static LiveManager getLiveManager() {
        return liveManager;
    }

    public void initLiveRoom(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setUserInfo(String userId, String nickName, String avatar) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
    }
}

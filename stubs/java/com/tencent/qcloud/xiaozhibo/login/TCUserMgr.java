/*
 * Stand-in for the Tencent xiaozhibo live module (com.tencent.qcloud.xiaozhibo, not served by
 * Maven Central): the live-room login. With no live service on this host, a login with a user id
 * and a signature succeeds and is kept; one missing either fails. The answer comes on the main
 * thread.
 */
package com.tencent.qcloud.xiaozhibo.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;

public final class TCUserMgr {

    private static final TCUserMgr instance = new TCUserMgr();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private String nickName;

    private TCUserMgr() {
    }

    public static TCUserMgr getInstance() {
        return instance;
    }

    public void loginMLVB(final String userId, final String userSig, final String nickName,
                          final IMLVBLiveRoomListener.LoginCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                    callback.onError(-1, "user id and signature are required");
                    return;
                }
                TCUserMgr.this.userId = userId;
                TCUserMgr.this.nickName = nickName;
                callback.onSuccess();
            }
        });
    }
}

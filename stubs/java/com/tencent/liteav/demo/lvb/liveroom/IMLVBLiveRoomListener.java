/*
 * Stand-in for the Tencent MLVB live room (com.tencent.liteav.demo.lvb.liveroom, part of the
 * xiaozhibo live module, not served by Maven Central): the callbacks of the live room.
 */
package com.tencent.liteav.demo.lvb.liveroom;

public interface IMLVBLiveRoomListener {

    /** The answer to a live-room login. */
    interface LoginCallback {

        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}

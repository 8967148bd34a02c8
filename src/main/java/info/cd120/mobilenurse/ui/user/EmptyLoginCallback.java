/*
 * Live-room login callback that ignores both outcomes, so a login error and its code are dropped
 * silently.
 */
package info.cd120.mobilenurse.ui.user;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;

public final class EmptyLoginCallback implements IMLVBLiveRoomListener.LoginCallback {
    EmptyLoginCallback() {
    }

    @Override
    public void onError(int i, String string2) {
    }

    @Override
    public void onSuccess() {
    }
}

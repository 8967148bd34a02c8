/*
 * Live-room login callback that, after a successful login, asks the consumer's fragment for the
 * live room, while a failed login is dropped without any message.
 */
package info.cd120.mobilenurse.ui.knowledge;

import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;

public final class LoginCallbackImpl implements IMLVBLiveRoomListener.LoginCallback {
    final LikeLiveResponseConsumer owner;

    LoginCallbackImpl(LikeLiveResponseConsumer likeLiveResponseConsumer) {
        this.owner = likeLiveResponseConsumer;
    }

    @Override
    public void onSuccess() {
        this.owner.fragment.requestLiveRoom();
    }

    @Override
    public void onError(int code, String message) {
    }
}

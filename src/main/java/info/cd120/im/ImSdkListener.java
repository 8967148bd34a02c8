/*
 * Receives IM SDK events and forwards two of them, being kicked offline and expiry of the user
 * signature, to the status listener held by ImManager. It does nothing when no listener is set.
 */
package info.cd120.im;

import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public final class ImSdkListener extends V2TIMSDKListener {

    ImSdkListener() {
    }

    @Override
    public void onKickedOffline() {

        TIMUserStatusListener listener = ImManager.getUserStatusListener(ImManager.INSTANCE);
        if (listener != null) {
            listener.onForceOffline();
        }
    }

    @Override
    public void onUserSigExpired() {

        TIMUserStatusListener listener = ImManager.getUserStatusListener(ImManager.INSTANCE);
        if (listener != null) {
            listener.onUserSigExpired();
        }
    }
}

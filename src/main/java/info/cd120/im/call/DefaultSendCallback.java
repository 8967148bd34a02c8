package info.cd120.im.call;

import support.internal.i_2;

/**
 * Ignores both outcomes; used where the send result does not matter.
 */
public final class DefaultSendCallback implements SendCallback {

    DefaultSendCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        i_2.d(desc, "desc");
    }
}

package info.cd120.im.call;

import support.internal.i_2;

/**
 * Ignores both outcomes of a send.
 */
public final class NullSendCallback implements SendCallback {

    NullSendCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        i_2.d(desc, "desc");
    }
}

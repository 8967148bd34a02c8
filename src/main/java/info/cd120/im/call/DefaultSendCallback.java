/*
 * A SendCallback that ignores both success and errors; onError only throws when desc is null.
 */
package info.cd120.im.call;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSendCallback implements SendCallback {

    DefaultSendCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "desc");
    }
}

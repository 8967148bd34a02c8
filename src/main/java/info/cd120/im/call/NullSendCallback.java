/*
 * A no-op SendCallback: success is ignored, and onError only rejects a null desc.
 */
package info.cd120.im.call;

import kotlin.jvm.internal.Intrinsics;

public final class NullSendCallback implements SendCallback {

    NullSendCallback() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String desc) {
        Intrinsics.checkParameterIsNotNull(desc, "desc");
    }
}

/*
 * Adapts the IM SDK's value callback for a sent message to a SendCallback. On success the message
 * is discarded and onSuccess is called; on failure a warning with code and description is logged,
 * then both are passed on.
 */
package info.cd120.im.call;

import android.util.Log;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class TimCallbackAdapter implements TIMValueCallBack<TIMMessage> {

    final SendCallback callback;

    TimCallbackAdapter(SendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(TIMMessage timMessage) {
        callback.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        // Throws when desc is null, before anything is logged or forwarded.
        Intrinsics.checkParameterIsNotNull(desc, "p1");

        Log.w("IM", "IM呼叫消息发送失败：" + code + ", " + desc);
        callback.onError(code, desc);
    }
}

/*
 * Error branch of a media download for an incoming message. It logs the failure and then still
 * stores and emits the message through the shared InsertAttempt.
 */
package info.cd120.im.message;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmitOnErrorAction extends Lambda implements Function1 {
    final InsertAttempt attempt;

    EmitOnErrorAction(InsertAttempt insertAttempt) {
        super(1);
        this.attempt = insertAttempt;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * A failed download does not drop the message; it is saved without the local path that only
     * the success path sets.
     */
    public final void invoke(Throwable e) {
        Log.e("IM", e.getMessage(), e);
        this.attempt.insertAndEmit();
    }
}

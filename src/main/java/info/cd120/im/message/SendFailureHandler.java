package info.cd120.im.message;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendFailureHandler extends Lambda implements Function1 {
    final ChatSession owner;
    final IMMessage message;

    SendFailureHandler(ChatSession chatSession, IMMessage message) {
        super(1);
        this.owner = chatSession;
        this.message = message;
    }

    /**
     * Bridge for Kotlin callers; the error is not inspected, and any failure marks the message
     * Fail.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        owner.updateStatus(message, SendState.Fail);
    }
}

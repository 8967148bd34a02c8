/*
 * Kotlin error function for a send path. It marks the captured message Fail through its
 * ChatSession and returns Unit so that it fits Function1.
 */
package info.cd120.im.message;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final ChatSession owner;
    final IMMessage message;

    SendFailureHandler(ChatSession chatSession, IMMessage message) {
        super(1);
        this.owner = chatSession;
        this.message = message;
    }

    /**
     * The error is not inspected; any failure marks the message Fail.
     */
    @Override
    public Unit invoke(Throwable e) {
        owner.updateStatus(message, SendState.Fail);
        return Unit.INSTANCE;
    }
}

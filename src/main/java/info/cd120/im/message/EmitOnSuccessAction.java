/*
 * Success branch of a media download: once the file is saved, it stores and emits the message
 * through the shared InsertAttempt.
 */
package info.cd120.im.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmitOnSuccessAction extends Lambda implements Function0 {
    final InsertAttempt attempt;

    EmitOnSuccessAction(InsertAttempt insertAttempt) {
        super(0);
        this.attempt = insertAttempt;
    }

    /**
     * Delegates to proceed and returns Unit, as Kotlin's Function0 contract requires.
     */
    @Override
    public Object invoke() {
        proceed();
        return Unit.INSTANCE;
    }

    public final void proceed() {
        this.attempt.insertAndEmit();
    }
}

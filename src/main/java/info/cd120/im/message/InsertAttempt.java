/*
 * Stores a message and reports it to a Single's subscriber. One instance is shared by the direct
 * path and by both download outcomes in MessageInsertSource, so every path ends in this same
 * insert.
 */
package info.cd120.im.message;

import info.cd120.im.db.dao.MessageDao;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InsertAttempt extends Lambda implements Function0 {
    final MessageInsertSource parent;
    final MessageDao dao;
    final SingleEmitter emitter;

    InsertAttempt(MessageInsertSource parent, MessageDao dao, SingleEmitter emitter) {
        super(0);
        this.parent = parent;
        this.dao = dao;
        this.emitter = emitter;
    }

    @Override
    public Object invoke() {
        insertAndEmit();
        return Unit.INSTANCE;
    }

    public final void insertAndEmit() {
        // Success is emitted only when the DAO's insert result is not -1.
        if (this.dao.insert(this.parent.message) != -1) {
            this.emitter.onSuccess(this.parent.message);
        }
    }
}

/*
 * Rx error handler for sending. It logs the throwable and marks the captured message Fail through
 * the ChatSession.
 */
package info.cd120.im.message;

import android.util.Log;

import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;

import io.reactivex.functions.Consumer;

final class SendFailureConsumer implements Consumer<Throwable> {
    final ChatSession owner;
    final IMMessage message;

    SendFailureConsumer(ChatSession chatSession, IMMessage message) {
        this.owner = chatSession;
        this.message = message;
    }

    @Override
    public final void accept(Throwable e) {
        Log.e("IM", "IM消息发送失败", e);
        owner.updateStatus(message, SendState.Fail);
    }
}

/*
 * Continues a send once the message has been saved: it applies offline push settings to the TIM
 * message and then sends it to the server. The emitted saved message is ignored, and the message
 * captured at construction is used instead.
 */
package info.cd120.im.message;

import com.tencent.imsdk.TIMMessage;

import info.cd120.im.db.entity.IMMessage;

import io.reactivex.functions.Consumer;

final class ReplicateMessageConsumer implements Consumer<IMMessage> {
    final ChatSession owner;
    final TIMMessage timMessage;
    final IMMessage message;

    ReplicateMessageConsumer(ChatSession chatSession, TIMMessage timMessage, IMMessage message) {
        this.owner = chatSession;
        this.timMessage = timMessage;
        this.message = message;
    }

    @Override
    public final void accept(IMMessage savedMessage) {
        owner.applyOfflinePush(timMessage, this.message);
        owner.sendToServer(this.message, timMessage);
    }
}

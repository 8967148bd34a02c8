/*
 * Converts a loaded batch of messages and hands it to the ChatSession's listener in a single call.
 * Outgoing messages still marked Sending are set to Fail in memory, so a loaded message never
 * shows as sending.
 */
package info.cd120.im.message;

import info.cd120.im.MessageDirection;
import info.cd120.im.SendState;
import info.cd120.im.callback.MessageCallback;
import info.cd120.im.callback.OrderedMessage;
import info.cd120.im.db.entity.IMMessage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

final class ReplaceMessagesConsumer implements Consumer<List<? extends IMMessage>> {
    final ChatSession listener;

    ReplaceMessagesConsumer(ChatSession chatSession) {
        this.listener = chatSession;
    }

    @Override
    public final void accept(List<? extends IMMessage> list) {
        ArrayList arrayList = new ArrayList();
        for (IMMessage message : list) {
            if (message.getDirection() == MessageDirection.Send && message.getSendStatus() == SendState.Sending) {
                message.setSendStatus(SendState.Fail);
            }
            OrderedMessage convert = MessageConverters.INSTANCE.convert(message);
            // Messages whose converter returns null are dropped, so the list can be shorter than
            // the input.
            if (convert != null) {
                arrayList.add(convert);
            }
        }
        MessageCallback listener = this.listener.getListener();
        // With no listener, the converted list is discarded; an empty input still delivers an
        // empty list.
        if (listener != null) {
            listener.onMessagesReceived(arrayList);
        }
    }
}

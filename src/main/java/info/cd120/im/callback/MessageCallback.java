/*
 * Receives chat updates: one incoming message, a batch of converted ordered messages, or
 * confirmation that a message was sent.
 */
package info.cd120.im.callback;

import info.cd120.im.db.entity.IMMessage;

import java.util.List;

public interface MessageCallback {

    void onMessageReceived(IMMessage message);

    void onMessagesReceived(List<? extends OrderedMessage> messages);

    void onMessageSent(IMMessage message);
}

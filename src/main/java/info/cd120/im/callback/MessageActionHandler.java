/*
 * Hooks for per-message actions: whether a message can be recalled, and reactions when one is read
 * or deleted.
 */
package info.cd120.im.callback;

import info.cd120.im.db.entity.IMMessage;

public interface MessageActionHandler {

    boolean isRecallable(IMMessage message);

    void onMessageRead(IMMessage message);

    void onMessageDeleted(IMMessage message);
}

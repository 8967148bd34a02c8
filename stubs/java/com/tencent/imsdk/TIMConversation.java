/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk;

/** A one-to-one (C2C, peer = user id) or group (peer = group id) conversation. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends: the message gets this conversation, the logged-in sender and the send time, goes to
     * TIMManager's outbox, and the callback hears onSuccess on the main thread. A send while no
     * user is logged in, a message without elements or to an empty peer is refused (onError).
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.loginUser().isEmpty()) {
            manager.post(() -> callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if (msg.getElementCount() == 0 || peer == null || peer.isEmpty()) {
            manager.post(() -> callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "message has no elements or no peer"));
            return;
        }
        msg.stamp(this, manager.loginUser(), true);
        manager.addSent(msg);
        manager.post(() -> callback.onSuccess(msg));
    }

    /** Marks the conversation read up to msg. */
    public void setReadMessage(TIMMessage msg, final TIMCallBack callback) {
        TIMManager.getInstance().post(callback::onSuccess);
    }
}

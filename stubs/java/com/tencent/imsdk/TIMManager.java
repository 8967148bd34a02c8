/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The loopback service. login succeeds for any user id with a signature; a message sent while
 * logged in succeeds and is kept in the outbox (getSentMessages); deliver hands an incoming message to the message
 * listeners, as the service does when someone writes to the logged-in user. Callbacks and
 * listeners run on the main thread.
 */
public class TIMManager {
    /** Error code of a refused call (empty user id, signature, peer or message). */
    static final int ERR_INVALID_PARAMETERS = -1;
    /** Error code of a send while no user is logged in. */
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private final List<TIMMessage> sent = new ArrayList<>();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void login(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "identifier and userSig are required"));
            return;
        }
        loginUser = identifier;
        post(callback::onSuccess);
    }

    public synchronized void logout(TIMCallBack callback) {
        loginUser = "";
        post(callback::onSuccess);
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    // ---- the service's side (tests, server replacement) ----

    /**
     * Delivers msg as sent by sender in the conversation (type, peer); for C2C the peer is the
     * other party, i.e. the sender. The listeners get it on the main thread.
     */
    public void deliver(TIMConversationType type, String peer, String sender, TIMMessage msg) {
        String me = loginUser();
        msg.stamp(getConversation(type, peer), sender, sender != null && sender.equals(me) && !me.isEmpty());
        post(() -> {
            List<TIMMessage> msgs = Collections.singletonList(msg);
            for (TIMMessageListener listener : listeners) {
                if (listener.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<TIMMessage> getSentMessages() {
        return new ArrayList<>(sent);
    }

    synchronized String loginUser() {
        return loginUser;
    }

    synchronized void addSent(TIMMessage msg) {
        sent.add(msg);
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A message: its elements in order, plus the id, time (seconds), sender and conversation the
 * service gives it. A message built here is the logged-in user's own until it is delivered.
 */
public class TIMMessage {
    private final String msgId = UUID.randomUUID().toString();
    private final List<TIMElem> elements = new ArrayList<>();
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMConversation conversation;
    private String sender = TIMManager.getInstance().loginUser();
    private boolean self = true;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    public String getMsgId() {
        return msgId;
    }

    /** Seconds since the epoch: the server time once sent or received. */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** Adds an element at the end; 0 = added, 1 = refused (null). */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    /** The service's side: stamps the message as sent or received in a conversation. */
    void stamp(TIMConversation conversation, String sender, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }
}

/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk 5.1.62, native-only: it can't run here): an
 * in-process loopback messaging service with only the members the app calls. See TIMManager.
 */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** New messages for the logged-in user; returning true stops later listeners. */
    boolean onNewMessages(List<TIMMessage> msgs);
}

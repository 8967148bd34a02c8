/*
 * Hooks a screen uses to follow a chat: adapter creation, sent and updated messages, custom panel
 * actions, and a pre-display hook on each message.
 */
package info.cd120.imui;

import info.cd120.im.db.entity.IMMessage;

public abstract class ChattingCallback {
  public abstract void onAdapterCreated(ChattingAdapter adapter);

  public abstract void onMessageSent(IMMessage message);

  public void onMessageUpdated(IMMessage message) {

  }

  public abstract void onCustomAction(String key);

  public IMMessage onPrepareMessage(IMMessage message) {
    return message;
  }
}

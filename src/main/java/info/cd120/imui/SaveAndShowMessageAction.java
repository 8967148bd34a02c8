package info.cd120.imui;

import h.r;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMMessage;

/**
 * Runs after a media download succeeds: stores the message, then shows it.
 */
class SaveAndShowMessageAction implements h.f.a.a_2<r> {
  final ChattingDelegate delegate;
  final IMMessage message;

  SaveAndShowMessageAction(ChattingDelegate delegate, IMMessage message) {
    this.delegate = delegate;
    this.message = message;
  }

  @Override
  public r b() {
    IMDatabase.Companion.getMessageDao().insert(message);
    delegate.onMessageReceived(message);
    return null;
  }
}

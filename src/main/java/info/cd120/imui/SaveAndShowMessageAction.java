/*
 * Runs once a synced picture or voice file has downloaded: it stores the message, then shows it as
 * if it had just arrived.
 */
package info.cd120.imui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMMessage;

class SaveAndShowMessageAction implements Function0<Unit> {
  final ChattingDelegate delegate;
  final IMMessage message;

  SaveAndShowMessageAction(ChattingDelegate delegate, IMMessage message) {
    this.delegate = delegate;
    this.message = message;
  }

  @Override
  public Unit invoke() {
    // The message is stored before it is shown, so it exists in the database when
    // onMessageReceived may update its read state.
    IMDatabase.Companion.getMessageDao().insert(message);
    delegate.onMessageReceived(message);
    return null;
  }
}

/*
 * Confirm-dialog handler that resends the chosen message through the delegate's ChatSession,
 * whatever button index the dialog reports.
 */
package info.cd120.imui;

import android.content.DialogInterface;

import info.cd120.im.db.entity.IMMessage;

class ResendClickListener implements DialogInterface.OnClickListener {
  final ChattingDelegate delegate;
  final IMMessage message;

  ResendClickListener(ChattingDelegate delegate, IMMessage message) {
    this.delegate = delegate;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    delegate.messageSender.resendMessage(message);
  }
}

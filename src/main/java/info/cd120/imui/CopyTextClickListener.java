/*
 * Dialog click handler that puts a text message's body on the system clipboard and then shows a
 * short toast.
 */
package info.cd120.imui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import info.cd120.im.db.entity.IMMessage;
import info.cd120.utils.ToastUtils;

class CopyTextClickListener implements DialogInterface.OnClickListener {
  final ChattingDelegate delegate;
  final IMMessage message;

  CopyTextClickListener(ChattingDelegate delegate, IMMessage message) {
    this.delegate = delegate;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ClipboardManager manager = (ClipboardManager) delegate.activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip has no label; only the message body is copied.
    ClipData clip = ClipData.newPlainText(null, message.getBody());
    manager.setPrimaryClip(clip);
    ToastUtils.show("已复制");
  }
}

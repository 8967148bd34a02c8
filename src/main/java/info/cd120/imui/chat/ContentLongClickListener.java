/*
 * Long-press handler for a message's content area that asks the shared action handler whether the
 * message is recallable.
 */
package info.cd120.imui.chat;

import android.view.View;

import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.db.entity.IMMessage;

class ContentLongClickListener implements View.OnLongClickListener {
    final BaseChatDelegate delegate;
    final IMMessage message;

    ContentLongClickListener(BaseChatDelegate delegate, IMMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        MessageActionHandler actionHandler = BaseChatDelegate.actionHandler;
        // With no handler the long press is left unconsumed; otherwise the recallable answer
        // decides whether the event counts as handled.
        if(actionHandler == null) return false;
        return actionHandler.isRecallable(message);
    }
}

/*
 * Click handler for the failure indicator of a sent message that passes the message to the shared
 * action handler's onMessageDeleted, and does nothing while no handler is set.
 */
package info.cd120.imui.chat;

import android.view.View;

import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.db.entity.IMMessage;

class ResendClickListener implements View.OnClickListener {
    final BaseChatDelegate delegate;
    final IMMessage message;

    ResendClickListener(BaseChatDelegate delegate, IMMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        MessageActionHandler actionHandler = BaseChatDelegate.actionHandler;
        if(actionHandler == null) return;
        actionHandler.onMessageDeleted(message);
    }
}

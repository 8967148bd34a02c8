/*
 * Click handler for a shown image that reports its message to the shared action handler's
 * onMessageRead, and does nothing while no handler is set.
 */
package info.cd120.imui.chat;

import android.view.View;

import info.cd120.im.callback.MessageActionHandler;
import info.cd120.im.db.entity.IMMessage;

class ImageClickListener implements View.OnClickListener {
    final ImageDelegate delegate;
    final IMMessage message;

    ImageClickListener(ImageDelegate delegate, IMMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Read when the click happens, so a handler set after binding still takes effect.
        MessageActionHandler actionHandler = BaseChatDelegate.actionHandler;
        if(actionHandler == null) return;
        actionHandler.onMessageRead(message);
    }
}

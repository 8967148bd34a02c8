/*
 * Click handler on a voice bubble that forwards to VoiceDelegate.togglePlay with the bubble's
 * audio view and message, so the play and stop logic stays in the delegate.
 */
package info.cd120.imui.chat;

import android.view.View;

import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.view.IMAudioView;

class VoiceClickListener implements View.OnClickListener {
    final VoiceDelegate delegate;
    final IMAudioView audioView;
    final IMMessage message;

    VoiceClickListener(VoiceDelegate delegate, IMAudioView audioView, IMMessage message) {
        this.delegate = delegate;
        this.audioView = audioView;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        delegate.togglePlay(audioView, message);
    }
}

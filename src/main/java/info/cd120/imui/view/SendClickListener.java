/*
 * Passes the previewed file's absolute path to the popup's send listener, if one is set; the popup
 * stays open.
 */
package info.cd120.imui.view;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final VoicePreviewPopup popup;

    SendClickListener(VoicePreviewPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.sendListener != null)
            popup.sendListener.onAudioSend(popup.audioFile.getAbsolutePath());
    }
}

/*
 * Dismisses the voice preview popup when its cancel view is clicked; no other popup state is
 * touched.
 */
package info.cd120.imui.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final VoicePreviewPopup popup;

    CancelClickListener(VoicePreviewPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

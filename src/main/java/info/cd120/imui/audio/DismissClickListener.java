/*
 * Negative-button handler of the permission-denied dialog; it closes the dialog and does not use
 * the stored recorder.
 */
package info.cd120.imui.audio;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final VoiceRecorder recorder;

    DismissClickListener(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Handles send from the preview popup that showResult opens in dialog mode: closes the preview,
 * then forwards the path only if a result listener is set and a recording file exists.
 */
package info.cd120.imui.audio;

import info.cd120.imui.view.VoicePreviewPopup;

class RecordResultAdapter implements VoicePreviewPopup.AudioSendListener {

    final VoiceRecorder recorder;

    RecordResultAdapter(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onAudioSend(String audioPath) {
        recorder.recordDialog.dismiss();
        if (recorder.resultListener != null) {
            if (recorder.outputFile != null) {
                recorder.resultListener.onResult(audioPath);
            }
        }
    }
}

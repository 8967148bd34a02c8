/*
 * Posted by showTipThenDismiss one second after a tip state is shown, to close the recording
 * popup.
 */
package info.cd120.imui.audio;

class DismissDialogTask implements Runnable {

    final VoiceRecorder recorder;

    DismissDialogTask(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.popup.dismiss();
    }
}

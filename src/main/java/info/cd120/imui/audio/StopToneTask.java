/*
 * Posted 200 ms after onRecordStart begins the start tone, to stop it.
 */
package info.cd120.imui.audio;

class StopToneTask implements Runnable {

    final VoiceRecorder recorder;

    StopToneTask(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.stopTone();
    }
}

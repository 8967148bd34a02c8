/*
 * Polls the recorder's peak amplitude, shows it as a level in the popup and reposts itself every
 * 150 ms while recording.
 */
package info.cd120.imui.audio;

class AmplitudeUpdater implements Runnable {

    final VoiceRecorder recorder;

    AmplitudeUpdater(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.recorder == null) {
            return;
        }
        // 计算音频采样幅度
        int tmp = recorder.recorder.getMaxAmplitude() / 600;
        // E.g. a peak of 6,000 / 600 = 10, log10 × 20 = 20, and 20 / 4 gives level 5; peaks below
        // 1,200 give 0.
        if (tmp > 1) {
            tmp = (int) (Math.log10(tmp) * 20);
        }
        else {
            tmp = 0;
        }

        recorder.popup.setAmplitude(tmp / 4);
        recorder.handler.postDelayed(this, 150L);
    }
}

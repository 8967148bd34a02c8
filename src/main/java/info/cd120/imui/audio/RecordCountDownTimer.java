/*
 * Enforces the 60-second limit startRecording sets; onFinish sets timedOut first, so the touch
 * listener ignores the later release, then stops recording, closes the popup and shows the result.
 */
package info.cd120.imui.audio;

import android.os.CountDownTimer;

class RecordCountDownTimer extends CountDownTimer {

    final VoiceRecorder recorder;

    RecordCountDownTimer(VoiceRecorder recorder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.recorder = recorder;
    }

    @Override
    public void onFinish() {
        recorder.timedOut = true;
        recorder.stopRecording();
        recorder.popup.dismiss();
        recorder.showResult();
    }

    @Override
    public void onTick(long l) {
        // Integer division truncates: 9,400 ms left shows 9.
        int left = (int) (l / 1000);
        if (left <= 10) {
            recorder.handler.post(new CountdownTickTask(this, left));
        }
    }
}

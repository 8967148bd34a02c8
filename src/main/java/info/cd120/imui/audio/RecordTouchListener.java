/*
 * Turns press-and-hold gestures on the bound view into recordings: a press starts a take and shows
 * the popup, sliding up past 20 dp marks cancel, and release stops and either discards the file or
 * passes it to showResult. Disabled state, a 300 ms debounce after release and a missing
 * microphone permission are checked first. Every event returns true so the view keeps getting the
 * whole gesture.
 */
package info.cd120.imui.audio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import info.cd120.utils.DensityUtils;
import info.cd120.utils.ToastUtils;

class RecordTouchListener implements View.OnTouchListener {

    final VoiceRecorder recorder;

    RecordTouchListener(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While disabled, the tip is toasted once per gesture, on the press, and the rest of the
        // gesture is swallowed.
        if (!recorder.enabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ToastUtils.show(recorder.tipText);
            }
            return true;
        }
        // E.g. a press 200 ms after the last release or cancel is swallowed, as are its moves and
        // release.
        if (System.currentTimeMillis() - recorder.lastReleaseTime < 300) {
            return true;
        }
        if (!recorder.permissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            if (recorder.permissionRequesting) {
                return true;
            }
            // Set before subscribing so further touches fire no second request until
            // PermissionResultListener clears it; the gesture that asked never records.
            recorder.permissionRequesting = true;
            recorder.permissions
                    .requestEach(Manifest.permission.RECORD_AUDIO)
                    .subscribe(new PermissionResultListener(this));
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // 停止正在播放的音频
                AudioPlayer.stopIfPlaying();
                recorder.startY = event.getRawY();
                recorder.popup.setState(1);
                // Tone and vibration come first, then the MediaRecorder start, then state 2 and
                // the popup centred on the bound view.
                recorder.onRecordStart();
                recorder.startRecording();
                recorder.popup.setState(2);
                recorder.popup.showAtLocation(recorder.view, Gravity.CENTER, 0, 0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (recorder.timedOut) {
                    return true;
                }
                float y = event.getRawY();
                // E.g. with a threshold of 40 px, moving from y 1000 to 950 (50 px up) sets cancel
                // state 3; coming back below the threshold restores 2.
                if (recorder.startY - y > DensityUtils.dpToPx(recorder.context, 20)) {
                    // 意图退出
                    recorder.popup.setState(3);
                }
                else {
                    recorder.popup.setState(2);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                recorder.lastReleaseTime = System.currentTimeMillis();
                // After a timeout the countdown has already stopped and shown the result; a null
                // file means no take was ever started.
                if (recorder.timedOut || recorder.outputFile == null) {
                    return true;
                }
                recorder.stopRecording();
                // 无文件或者时长不足直接返回失败
                if (recorder.outputFile.exists() && recorder.outputFile.length() > 0) {
                    // 判断当前状态
                    if (recorder.popup.getState() == 3) {
                        // State 3 means the finger was still slid up at release: the take is
                        // deleted and no result is sent.
                        recorder.outputFile.delete();
                        recorder.popup.dismiss();
                    }
                    else if (VoiceRecorder.getDuration(recorder.outputFile.getAbsolutePath()) == 0) {
                        // getDuration gives 0 under 500 ms, so a 400 ms take is deleted and tip
                        // state 4 shows for one second.
                        recorder.outputFile.delete();
                        recorder.showTipThenDismiss(4);
                    }
                    else {
                        recorder.showResult();
                        recorder.popup.dismiss();
                    }
                }
                else {
                    recorder.outputFile.delete();
                    recorder.showTipThenDismiss(4);
                }
                break;
            }
            default:
                break;
        }
        return true;
    }
}

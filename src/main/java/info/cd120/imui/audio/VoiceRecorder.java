/*
 * Runs press-to-talk recording for one view: RecordTouchListener, attached by bindTouchListener,
 * calls startRecording and stopRecording, while a 60-second RecordCountDownTimer and a 150 ms
 * AmplitudeUpdater run on the handler during a take. The helper classes read and write
 * package-private fields such as recorder, popup, handler, outputFile and timedOut directly, so
 * those fields are shared state. A finished take goes to showResult, either straight to
 * ResultListener or through a VoicePreviewPopup when useDialog is set.
 */
package info.cd120.imui.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import info.cd120.imui.view.RecordHintPopup;
import info.cd120.imui.view.VoicePreviewPopup;
import info.cd120.utils.FileUtils;

import java.io.File;

public class VoiceRecorder {

    /**
     * Serializes playTone's lazy ToneGenerator setup and start; stopTone does not take it.
     */
    private final Object lock = new Object();
    // 录音机
    MediaRecorder recorder = null;
    // 录音文件
    File outputFile;
    /**
     * One task instance, so removeCallbacks in stopRecording can cancel its posted repeats.
     */
    private Runnable amplitudeTask = new AmplitudeUpdater(this);

    // 录音气泡
    RecordHintPopup popup;

    // 开始录音的起始点Y轴坐标
    float startY;

    // 音调发生器，用于播放提示音
    private ToneGenerator toneGenerator;
    /**
     * Replaced in startRecording together with the MediaRecorder; null before the first take.
     */
    Handler handler;
    Context context;
    View view;

    boolean enabled = true;
    String tipText = "";
    long lastReleaseTime;

    ResultListener resultListener;
    VoicePreviewPopup recordDialog;

    // 最长录音时限，1分钟
    private CountDownTimer countDownTimer;
    /**
     * Set by the countdown's onFinish and cleared after each successful start; while true, moves
     * and releases are ignored.
     */
    boolean timedOut;
    /**
     * Picks between preview-then-send and sending straight to resultListener in showResult.
     */
    private boolean useDialog;

    private AlertDialog permissionDialog;
    RxPermissions permissions;
    boolean permissionRequesting;

    /**
     * The context must be a FragmentActivity, since RxPermissions is built from it; any other
     * context throws ClassCastException here.
     */
    private VoiceRecorder(Context context, View view) {
        this.view = view;
        this.context = context;
        this.permissions = new RxPermissions((FragmentActivity) this.context);
        this.popup = new RecordHintPopup(this.context);
    }

    /**
     * 获取音频时长
     */
    public static synchronized int getDuration(String path) {
        // Returns whole seconds rounded half up, or 0 below 500 ms and on any failure, including
        // missing metadata: 1,499 ms gives 1, 1,500 gives 2, 499 gives 0.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String data;
            try {
                retriever.setDataSource(path);
                data = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }
            double duration = Double.parseDouble(data);
            if (duration < 500.0) {
                return 0;
            }
            return (int) Math.round(duration / 1000.0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static VoiceRecorder create(Context context, View view) {
        return new VoiceRecorder(context, view);
    }

    /**
     * 显示提示，随后关闭提示
     * @param msg 提示状态
     */
    void showTipThenDismiss(int msg) {
        // Needs handler, so startRecording must have run at least once; the popup closes one
        // second later.
        popup.setState(msg);
        handler.postDelayed(new DismissDialogTask(this), 1000L);
    }

    /**
     * 录音结果
     */
    final void showResult() {
        // In dialog mode the preview is built once and reused with each new path; sending goes
        // through RecordResultAdapter.
        if (useDialog) {
            if (recordDialog == null) {
                recordDialog = new VoicePreviewPopup(context);
                recordDialog.setSendListener(new RecordResultAdapter(this));
            }
            recordDialog.setAudioPath(outputFile.getAbsolutePath());
            recordDialog.show();
        }
        else if (resultListener != null && outputFile != null) {
            resultListener.onResult(outputFile.getAbsolutePath());
        }
    }

    /**
     * 开始录音
     */
    final synchronized void startRecording() {
        // Each take gets a new file named by the current millisecond under the podcasts directory;
        // outputFile is set even if the start below fails.
        outputFile = new File(FileUtils.getPodcastsDirectory(this.context)
                + File.separator
                + System.currentTimeMillis()
                + ".mp4");
        // recorder is null on first use and after every stop or failed start, so each take builds
        // a new MediaRecorder and a new Handler on the calling thread's looper.
        if (recorder == null) {
            recorder = new MediaRecorder();
            handler = new Handler();
        }
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            // 0 sets no recorder-side limit; the 60-second cap comes from the countdown below.
            recorder.setMaxDuration(0);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // After a failure the next start builds a fresh MediaRecorder, and stopRecording skips
            // release. No countdown starts, so no result is sent for the missing file.
            recorder.release();
            recorder = null;
            popup.dismiss();
            return;
        }
        // 1分钟超时
        countDownTimer = new RecordCountDownTimer(this, 60 * 1000, 1000);
        countDownTimer.start();
        // 语音振幅效果
        handler.post(amplitudeTask);
        timedOut = false;
        // 保持屏幕唤醒
        view.setKeepScreenOn(true);
    }

    private void initToneGenerator() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Built once and reused; the volume maps the music stream to 0-100, e.g. 7 of 15 gives 46.
        // If the constructor throws, toneGenerator stays null and playTone plays nothing.
        if (toneGenerator == null) {
            try {
                float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int volume = (int) (streamVolume / maxVolume * 100);
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
            } catch (RuntimeException e) {
                toneGenerator = null;
            }
        }
    }

    /**
     * 录音开始时播放提示音
     */
    final void onRecordStart() {
        // Tone 24 for 200 ms, stopped by StopToneTask on a new Handler of the calling thread, plus
        // a 50 ms vibration.
        playTone(24, 200);
        new Handler().postDelayed(new StopToneTask(this), 200);
        vibrate(50);
    }

    /**
     * 权限拒绝
     */
    final void showPermissionDenied() {
        // Built once and reused; shown only when not already visible, so repeated denials do not
        // stack dialogs.
        if (permissionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示");
            builder.setMessage("录音权限拒绝。\n\n请在手机设置中手动打开录音权限。");
            builder.setNegativeButton("取消", new DismissClickListener(this));
            builder.setPositiveButton("去打开", new OpenSettingsClickListener(this));
            permissionDialog = builder.create();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    /**
     * 录音结束，资源释放
     */
    final synchronized void stopRecording() {
        // Does nothing when no take is running, so a second call from the release or timeout path
        // has no effect.
        if (recorder != null) {
            // MediaRecorder.stop throws when no valid audio was captured, e.g. on a very quick
            // release; the error is ignored so release still runs.
            try {
                recorder.stop();
            } catch (Exception e) {
                // ignore
            }
            recorder.release();
            recorder = null;
            // Ends the amplitude repeats and the countdown, so no tick or onFinish follows a
            // manual stop.
            handler.removeCallbacks(amplitudeTask);
            countDownTimer.cancel();
            view.setKeepScreenOn(false);
        }
    }

    public void bindTouchListener() {
        // Nothing records until this is called.
        this.view.setOnTouchListener(new RecordTouchListener(this));
    }

    /**
     * 播放音调
     * @param toneType {@link android.media.ToneGenerator ToneGenerator音效请点击}
     * @param durationMs 播放时长
     */
    public void playTone(int toneType, int durationMs) {
        synchronized (lock) {
            // Setup and start run under lock; when no ToneGenerator could be made, nothing plays.
            initToneGenerator();
            if (toneGenerator == null) {
                return;
            }

            toneGenerator.startTone(toneType, durationMs);
        }
    }

    public void stopTone() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    /**
     * 震动
     * @param milliseconds 震动时长
     */
    public synchronized void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        vibrator.vibrate(milliseconds);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setUseDialog(boolean useDialog) {
        this.useDialog = useDialog;
    }

    public boolean isPopupShowing() {
        return popup.isShowing();
    }

    public interface ResultListener {

        void onResult(String path);
    }
}

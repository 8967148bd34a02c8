/*
 * Shows a full-width, non-focusable popup during voice recording, with mutually exclusive panels
 * chosen by an int state and a seven-frame amplitude meter. setAmplitude clamps the level and
 * starts AmplitudeUpdater, which walks currentLevel one frame at a time toward targetLevel on the
 * handler. isAnimating keeps a single runner queued, and that runner picks up later targets on its
 * next step. setState shows one panel per state and hides the rest. setTicker writes a number into
 * the tick panel that state 5 shows.
 */
package info.cd120.imui.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import info.cd120.imui.R;

/**
 * <pre>
 *     desc   : 语音录制浮窗
 * </pre>
 */
public class RecordHintPopup extends PopupWindow {

    /**
     * Drawables for levels 0 to 6, indexed by currentLevel; setAmplitude caps targetLevel at
     * length - 1, which is 6.
     */
    static final int[] amplitudeFrames = new int[]{
            R.drawable.imui_lib_amp1,
            R.drawable.imui_lib_amp2,
            R.drawable.imui_lib_amp3,
            R.drawable.imui_lib_amp4,
            R.drawable.imui_lib_amp5,
            R.drawable.imui_lib_amp6,
            R.drawable.imui_lib_amp7,
    };

    /**
     * Shared with AmplitudeUpdater: the level it walks toward, the handler it reposts on, the flag
     * it clears on arrival and the frame it last showed.
     */
    int targetLevel;
    Handler handler;
    boolean isAnimating;
    int currentLevel = 0;
    private Runnable animationRunnable;
    private View cancelArea;
    private TextView cancelText;
    private View loadingView;
    private TextView normalWording;
    private TextView warningText;
    ImageView amplitudeView;
    private ImageView cancelIcon;
    private View tickRoot;
    private TextView tickerText;
    /**
     * Last value accepted by setState; starts at 0.
     */
    private int currentState;
    private View tooShortView;
    private View animArea;

    /**
     * The handler is not created here; setAmplitude creates it lazily.
     */
    public RecordHintPopup(Context context) {

        animationRunnable = new AmplitudeUpdater(this);

        setContentView(LayoutInflater.from(context).inflate(R.layout.imui_lib_voice_rcd_hint_window, null));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take focus from the window below.
        setFocusable(false);

        amplitudeView = (ImageView) getContentView().findViewById(
                R.id.voice_rcd_hint_anim);
        animArea = getContentView().findViewById(R.id.voice_rcd_hint_anim_area);
        cancelArea = getContentView().findViewById(
                R.id.voice_rcd_hint_cancel_area);
        cancelText = (TextView) getContentView().findViewById(
                R.id.voice_rcd_hint_cancel_text);
        cancelIcon = (ImageView) getContentView().findViewById(
                R.id.voice_rcd_hint_cancel_icon);
        loadingView = getContentView()
                .findViewById(R.id.voice_rcd_hint_loading);

        tooShortView = getContentView().findViewById(
                R.id.voice_rcd_hint_tooshort);

        normalWording = (TextView) getContentView().findViewById(
                R.id.voice_rcd_normal_wording);
        warningText = (TextView) getContentView().findViewById(R.id.warning);
        tickRoot = getContentView().findViewById(R.id.tick_root);
        tickerText = (TextView) getContentView().findViewById(R.id.ticker);
    }

    /**
     * For example, setAmplitude(9) stores 6. setAmplitude(3) during a walk only moves the target,
     * which the queued runner reads on its next step.
     */
    public void setAmplitude(int amplitude) {
        this.targetLevel = amplitude;
        if (targetLevel > amplitudeFrames.length - 1) {
            targetLevel = amplitudeFrames.length - 1;
        }
        // new Handler() binds to the calling thread's Looper, so the first setAmplitude call
        // decides which thread runs AmplitudeUpdater.
        if (handler == null) handler = new Handler();

        // Posts only when no walk is running, which keeps a single runner; AmplitudeUpdater clears
        // isAnimating on arrival so the next call posts again.
        if (!isAnimating) {
            handler.post(animationRunnable);
            isAnimating = true;
        }
    }

    public int getState() {
        return currentState;
    }

    /**
     * Rejects a switch from 5 to 2 before touching any view, so the tick panel stays up. Values
     * outside 0 to 6 change no view but are still stored.
     */
    public void setState(int state) {
        // 倒计时状态下不切回录音中状态
        if (currentState == 5 && state == 2) {
            return;
        }
        switch (state) {
            // States 0 and 2 show the same panel, the amplitude area.
            case 0:
                animArea.setVisibility(View.VISIBLE);
                cancelArea.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.GONE);
                break;
            case 1:
                loadingView.setVisibility(View.VISIBLE);
                animArea.setVisibility(View.GONE);
                cancelArea.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.GONE);
                break;
            case 2:
                animArea.setVisibility(View.VISIBLE);
                cancelArea.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.GONE);
                break;
            case 3:
                animArea.setVisibility(View.GONE);
                cancelArea.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.GONE);
                break;
            case 4:
                animArea.setVisibility(View.GONE);
                cancelArea.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.VISIBLE);
                tickRoot.setVisibility(View.GONE);
                warningText.setText("录音时间太短");
                break;
            case 5:
                animArea.setVisibility(View.GONE);
                cancelArea.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.VISIBLE);
                break;
            // Hides all five panels and only rewrites warningText.
            case 6:
                animArea.setVisibility(View.GONE);
                cancelArea.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                tooShortView.setVisibility(View.GONE);
                tickRoot.setVisibility(View.GONE);
                warningText.setText("录音超时");
        }
        currentState = state;
    }

    /**
     * Shows the number as plain decimal text; the tick panel is visible only in state 5.
     */
    public void setTicker(int ticker) {
        tickerText.setText(String.valueOf(ticker));
    }
}

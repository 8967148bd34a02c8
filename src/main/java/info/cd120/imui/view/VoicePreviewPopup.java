/*
 * Shows a full-screen preview of a recorded voice file with cancel, send and listen actions, each
 * wired to a small listener class that reads this popup's package-private fields. setAudioPath
 * supplies the file that listen and send use, and setSendListener supplies the receiver of send.
 * Listen toggles playback and drives startAnimation and stopAnimation, with isPlaying shared
 * between VoicePlayClickListener and PlaybackCompletionListener.
 */
package info.cd120.imui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import info.cd120.imui.R;

import java.io.File;

public class VoicePreviewPopup extends PopupWindow {

    AudioSendListener sendListener;
    /**
     * True while preview playback runs; VoicePlayClickListener and PlaybackCompletionListener set
     * and clear it.
     */
    boolean isPlaying;
    /**
     * Null until setAudioPath is called, and SendClickListener calls getAbsolutePath on it
     * directly.
     */
    File audioFile;

    /**
     * Frame 0 is the idle image that stopAnimation returns to; six frames at 120 ms make a 720 ms
     * loop.
     */
    private static final int[] voiceFrames = new int[]{
            R.drawable.imui_lib_icon_voice,
            R.drawable.imui_lib_img_animation_1,
            R.drawable.imui_lib_img_animation_2,
            R.drawable.imui_lib_img_animation_3,
            R.drawable.imui_lib_img_animation_4,
            R.drawable.imui_lib_img_animation_5,
    };

    private AnimationDrawable animation;
    private ImageView animationView;
    private Context context;

    public VoicePreviewPopup(Context context) {
        super(context);

        View view = View.inflate(context, R.layout.imui_lib_chat_pupwindown_layout, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        // Alpha 180 of 255 dims the screen behind the popup with black at about 71% opacity.
        setBackgroundDrawable(new ColorDrawable(Color.argb(180, 0, 0, 0)));

        animationView = getContentView().findViewById(R.id.mAnimationIV);

        this.context = context;
        // Runs after animationView and context are assigned, because initAnimation uses both.
        initAnimation();

        // 取消事件
        view.findViewById(R.id.mCancel).setOnClickListener(new CancelClickListener(this));

        // 发送事件
        view.findViewById(R.id.mSend).setOnClickListener(new SendClickListener(this));

        // 回听事件
        View listenView = view.findViewById(R.id.mListen);
        listenView.setOnClickListener(new VoicePlayClickListener(this, listenView));

    }

    private void initAnimation() {
        animation = new AnimationDrawable();
        for (int voiceFrame : voiceFrames) {
            Drawable drawable = context.getResources().getDrawable(voiceFrame);
            animation.addFrame(drawable, 120);
        }
        animationView.setImageDrawable(animation);
    }

    final void startAnimation() {
        animation.setOneShot(false);
        animation.start();
    }

    /**
     * Selecting frame 0 after stopping puts the idle icon back instead of freezing on a
     * mid-animation frame.
     */
    final void stopAnimation() {
        animation.stop();
        animation.selectDrawable(0);
    }

    public void show() {
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    public void setSendListener(AudioSendListener listener) {
        sendListener = listener;
    }

    /**
     * Only wraps the path; VoicePlayClickListener checks whether the file exists at listen time.
     */
    public void setAudioPath(String path) {
        audioFile = new File(path);
    }

    public interface AudioSendListener {
        void onAudioSend(String path);
    }
}

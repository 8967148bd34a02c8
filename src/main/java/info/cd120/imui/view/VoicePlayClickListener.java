/*
 * Toggles playback of the previewed voice file when the listen button is clicked, keeping the
 * button background, the popup animation and the popup's isPlaying flag in step.
 */
package info.cd120.imui.view;

import android.view.View;

import info.cd120.imui.R;
import info.cd120.imui.audio.AudioPlayer;
import info.cd120.utils.ToastUtils;

class VoicePlayClickListener implements View.OnClickListener {
    final View listenView;
    final VoicePreviewPopup popup;

    VoicePlayClickListener(VoicePreviewPopup popup, View listenView) {
        this.popup = popup;
        this.listenView = listenView;
    }

    @Override
    public void onClick(View v) {
        // A missing or unset file only shows a toast, and nothing else changes.
        if (popup.audioFile == null || !popup.audioFile.exists()) {
            ToastUtils.show("语音播放失败，文件不存在，请重新录制");
            return;
        }

        AudioPlayer player = AudioPlayer.getInstance();
        // The player is stopped first in both branches, so a second click halts playback and a
        // first click does not overlap earlier audio.
        player.stop();

        if (popup.isPlaying) {
            listenView.setBackgroundResource(R.drawable.imui_lib_bg_voice);
            popup.stopAnimation();
            popup.isPlaying = false;
        } else {
            player.play(popup.audioFile.getAbsolutePath(), false);
            player.setListener(new PlaybackCompletionListener(this));
            popup.startAnimation();
            popup.isPlaying = true;
        }
    }
}

/*
 * Runs when the player reports completion and undoes the listen state. It restores the listen
 * button background, stops the popup animation and clears isPlaying, as VoicePlayClickListener
 * does when a click stops playback.
 */
package info.cd120.imui.view;

import info.cd120.imui.R;
import info.cd120.imui.audio.AudioPlayer;

class PlaybackCompletionListener implements AudioPlayer.PlayCompleteListener {
    final VoicePlayClickListener clickListener;

    PlaybackCompletionListener(VoicePlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPlayComplete() {
        clickListener.listenView.setBackgroundResource(R.drawable.imui_lib_bg_voice);
        clickListener.popup.stopAnimation();
        clickListener.popup.isPlaying = false;
    }
}

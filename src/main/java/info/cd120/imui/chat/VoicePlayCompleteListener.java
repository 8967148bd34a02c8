/*
 * Completion callback for voice playback that sets the player's stored position to -1 and
 * refreshes the row that was playing, so its next bind stops the animation.
 */
package info.cd120.imui.chat;

import info.cd120.imui.audio.AudioPlayer;

class VoicePlayCompleteListener implements AudioPlayer.PlayCompleteListener {
    final VoiceDelegate delegate;
    final AudioPlayer player;
    final int position;

    VoicePlayCompleteListener(VoiceDelegate delegate, AudioPlayer player, int position) {
        this.delegate = delegate;
        this.player = player;
        this.position = position;
    }

    @Override
    public void onPlayComplete() {
        player.setVolume(-1);
        delegate.notifyItemChanged(position);
    }
}

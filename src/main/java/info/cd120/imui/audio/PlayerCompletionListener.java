/*
 * When playback ends, sets AudioPlayer's state back to 0 so playPath accepts the next file, then
 * calls the completion listener if one is set.
 */
package info.cd120.imui.audio;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioPlayer audioPlayer;

    PlayerCompletionListener(AudioPlayer recorder) {
        this.audioPlayer = recorder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        audioPlayer.state = 0;
        if (audioPlayer.listener != null) {
            audioPlayer.listener.onPlayComplete();
        }
    }
}

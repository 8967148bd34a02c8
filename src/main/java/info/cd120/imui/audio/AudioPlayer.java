/*
 * Plays one voice-message file at a time through a MediaPlayer; getInstance hands out one lazily
 * created shared instance, though the constructor is public too. The int state gates every call:
 * playPath starts only from 0, stop acts only in 1 or 2, and PlayerCompletionListener sets 0 again
 * when playback ends. stop releases and drops the MediaPlayer, so playFile builds a new one and
 * reattaches the listeners before the next play.
 */
package info.cd120.imui.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

public class AudioPlayer {

    /**
     * Created under the class lock in getInstance; stopIfPlaying works only on this instance,
     * never on ones built with the public constructor.
     */
    private static AudioPlayer instance;
    /**
     * Called by PlayerCompletionListener each time playback reaches its end; may be null.
     */
    PlayCompleteListener listener;
    // 播放器
    private MediaPlayer player = new MediaPlayer();
    // 播放器的状态，0：停止，1：播放中，2：停止中，-1：停止失败
    int state = 0;
    // 音频文件路径
    private String path = "";
    // 音量
    private int volume = -1;
    // 是否初始化完毕
    private boolean prepared = false;

    public AudioPlayer() {
        setupCompletionListener();
        setupErrorListener();
    }

    public static synchronized AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    /**
     * 停止当前正在播放的语音消息
     */
    public static void stopIfPlaying() {
        AudioPlayer player = getInstance();
        if (player.isPlaying()) {
            player.stop();
        }
    }

    private void setupCompletionListener() {
        player.setOnCompletionListener(new PlayerCompletionListener(this));
    }

    private void setupErrorListener() {
        player.setOnErrorListener(null);
    }

    /**
     * 设置播放音量
     *
     * @param volume 音量
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setListener(PlayCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 播放音频文件
     *
     * @param path 文件路径
     */
    public boolean play(String path, boolean isEarpiecePlay) {
        return playPath(path, isEarpiecePlay, 0);
    }

    /**
     * @return 音量
     */
    public int getVolume() {
        return volume;
    }

    /**
     * @return 播放器是否正在播放
     */
    public boolean isPlaying() {
        return state == 1;
    }

    /**
     * 停止
     *
     * @return 停止妥当返回true，当前没有在播放或者停止失败返回false
     */
    public boolean stop() {
        // Only a playing (1) or stopping (2) player can be stopped; from 0 or -1 this returns
        // false and changes nothing.
        if (state != 1 && state != 2) {
            return false;
        }
        boolean b = true;
        try {
            // The released MediaPlayer is dropped, so the next playFile builds a fresh one with
            // listeners attached.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            state = 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            b = false;
            state = -1;
        }
        return b;
    }

    /**
     * 播放录音文件
     *
     * @param isEarpiecePlay 是否听筒播放
     */
    private boolean playFile(boolean isEarpiecePlay, int seek) {
        // Returns false without playing when the path is empty or no file exists there; the stream
        // type picks earpiece (voice call) or speaker (music) output.
        if (!TextUtils.isEmpty(this.path) && new File(this.path).exists()) {
            int audioModel = isEarpiecePlay ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
            if (player == null) {
                player = new MediaPlayer();
                setupCompletionListener();
                setupErrorListener();
            }
            try {
                // reset returns a reused player to idle so setDataSource is accepted; seek is in
                // milliseconds and applied after prepare, only when positive.
                player.reset();
                player.setAudioStreamType(audioModel);
                player.setDataSource(this.path);
                player.prepare();
                if (seek > 0) {
                    player.seekTo(seek);
                }
                player.start();
                return true;
            } catch (Exception e) {
                // Any failure during setup or start becomes a false return; state stays as
                // playPath left it.
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean playPath(String path, boolean isEarpiecePlay, int seek) {
        // Any recorded state other than 0, including -1 after a failed stop, makes this return
        // false without touching the player.
        if (state != 0) {
            return false;
        }
        this.path = path;
        boolean b = true;
        try {
            // Playing only when the file really started, so a failed play refuses no later one.
            if (playFile(isEarpiecePlay, seek)) state = 1;
            else b = false;
        } catch (Exception e) {
            // Only an exception escaping playFile lands here; one retry on the voice-call stream
            // follows, and b turns false only if that retry throws as well.
            e.printStackTrace();
            try {
                playFile(true, seek);
            } catch (Exception e1) {
                e1.printStackTrace();
                b = false;
            }
        }
        return b;
    }

    public interface PlayCompleteListener {

        void onPlayComplete();
    }
}

/*
 * Binds voice message rows and drives playback through the shared AudioPlayer. Rows with a local
 * file get their duration label, width and click listener at once; others start a download whose
 * success callback applies the same binding, and URLs in progress are kept in pending. The
 * player's volume value holds the adapter position of the message being played, or -1 for none,
 * and togglePlay, bindContent and the completion listener all read or reset it to decide which row
 * animates.
 */
package info.cd120.imui.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.im.MessageDirection;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.message.MessageFileDownloader;
import info.cd120.imui.R;
import info.cd120.imui.audio.AudioPlayer;
import info.cd120.imui.view.IMAudioView;
import info.cd120.utils.DensityUtils;

import java.io.File;

public class VoiceDelegate extends BaseChatDelegate {

    /**
     * Keyed by message URL; created on the first download and emptied by the voice download
     * callbacks.
     */
    androidx.collection.ArrayMap<String, IMMessage> pending;

    public VoiceDelegate(MessageDirection direction) {
        super(direction);
    }

    /**
     * Returns a width in dp that grows in 9 dp steps: 5 s gives (5 - 2) * 9 + 80 = 107, 9 s gives
     * 143, 10 s gives (1 + 7) * 9 + 80 = 152, 25 s gives (2 + 7) * 9 + 80 = 161, and 59 s gives
     * 188, below the 204 cap.
     */
    private int calculateWidth(int duration) {
        // 计算宽度根据公式： <= 2s  80 ;   >= 60s 204 ;   (duration / 10 + 7) * 9 + 80
        if (duration <= 2) return 80; // <= 2s 时 宽为 80
        if (duration >= 60) return 204; // >= 60s 时 宽为 204
        if (duration < 10) return (duration - 2) * 9 + 80; // (duration / 10 + 7) * 9 + 80  --> (duration - 2) * 9 + 80
        else return (duration / 10 + 7) * 9 + 80;
    }

    private void loadVoice(ViewHolder holder, IMAudioView view, IMMessage message) {
        if (pending == null) pending = new androidx.collection.ArrayMap<>();
        // 开始下载 录音
        String url = message.getUrl();
        if (TextUtils.isEmpty(url)) return;
        // A bind during a running download returns here; the first download's callback updates the
        // row through its tag check.
        if (pending.get(url) != null) return;
        pending.put(url, message);
        MessageFileDownloader.download(message,
                new NurseFragment(this, url, message, view, holder),
                new VoiceDownloadError(this, url)
        );
    }

    void togglePlay(IMAudioView view, IMMessage message) {
        AudioPlayer  audioPlayer= AudioPlayer.getInstance();
        int lastPosition = audioPlayer.getVolume(); // 上次的 录音消息的 position
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        // Found by equality in the adapter's item list.
        int currentPosition = getAdapter().getItems().indexOf(message);
        // Tapping the row that was last played only stops it and clears the stored position, so a
        // second tap works as stop.
        if(lastPosition == currentPosition) {
            audioPlayer.setVolume(-1); // 重置，表明没有正在播放的消息
        } else {
            // The listener keeps this position, so on completion it resets the stored value and
            // refreshes this row.
            audioPlayer.setListener(new VoicePlayCompleteListener(this, audioPlayer, currentPosition));
            audioPlayer.play(message.getPath(), false);
            view.startAnimation();
            audioPlayer.setVolume(currentPosition);
            // 将上次正在播放的消息设置成，不播放
            if(lastPosition != -1)
                getAdapter().notifyItemChanged(lastPosition);
        }
        // 刷新当前消息
        getAdapter().notifyItemChanged(currentPosition);
    }

    /**
     * Shared by bindContent and the download success callback; it is the only place the bubble
     * gets its click listener, so a row without a local file stays unclickable until its download
     * succeeds.
     */
    final void bindVoiceWidth(ViewHolder holder, IMAudioView view, IMMessage message) {
        final int duration = message.getDuration();
        holder.setVisible(R.id.voice_length, true);
        // Shows the seconds followed by a double quote character, so a duration of 12 reads 12".
        holder.setText(R.id.voice_length, duration + "\"");
        view.setWidth(DensityUtils.dpToPx(view.getContext(), calculateWidth(duration)));
        view.setOnClickListener(new VoiceClickListener(this, view, message));
    }

    @Override
    void bindContent(ViewHolder holder, IMMessage message) {
        AudioPlayer audioPlayer = AudioPlayer.getInstance();
        int volume = audioPlayer.getVolume();
        int currentPosition = getAdapter().getItems().indexOf(message);
        IMAudioView audioView = (IMAudioView) holder.getView(R.id.chat_voice);
        // A recycled holder may still run another row's animation, so every row other than the
        // stored position stops it, and the stored row animates only while the player is playing.
        if (volume != currentPosition) {
            audioView.stopAnimation();
        } else {
            if (audioPlayer.isPlaying())
                audioView.startAnimation();
        }

        // Tagged with the URL so the download callback can tell whether this view still shows the
        // message.
        audioView.setTag(R.id.chat_voice, message.getUrl());

        String path = message.getPath();
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            bindVoiceWidth(holder, audioView, message);
        } else {
            loadVoice(holder, audioView, message);
        }
    }

    /**
     * Lets the completion listener refresh a row; getAdapter is protected in ItemViewBinder.
     */
    void notifyItemChanged(int position) {
        getAdapter().notifyItemChanged(position);
    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(isSend() ? R.layout.imui_lib_chatting_voice_right_item : R.layout.imui_lib_chatting_voice_left_item, parent, false);
        IMAudioView audioView = itemView.findViewById(R.id.chat_voice);
        // True for received rows, false for sent ones.
        audioView.setDirection(!isSend());
        return itemView;
    }

}

/*
 * Success callback for a voice download, created by VoiceDelegate.loadVoice: it frees the URL in
 * the delegate's pending map, stores the message through the message DAO, and then sets the
 * duration label, width and click listener through bindVoiceWidth. The holder and view were
 * captured when the download was requested, so the tag check decides whether they still belong to
 * this message.
 */
package info.cd120.imui.chat;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.R;
import info.cd120.imui.view.IMAudioView;

class NurseFragment implements Function0<Unit> {
    final VoiceDelegate delegate;
    final String url;
    final IMMessage message;
    final IMAudioView view;
    final ViewHolder holder;

    NurseFragment(VoiceDelegate delegate, String url, IMMessage message, IMAudioView view, ViewHolder holder) {
        this.delegate = delegate;
        this.url = url;
        this.message = message;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        delegate.pending.remove(url);
        IMDatabase.Companion.getMessageDao().update(message);
        // A mismatch means the row was rebound to another message, and that message's own bind
        // takes care of it.
        if (!url.equals(view.getTag(R.id.chat_voice))) return null;
        delegate.bindVoiceWidth(holder, view, message);
        return null;
    }
}

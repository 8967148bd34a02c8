/*
 * Success callback for an image download: it frees the URL in the owner's pending map, stores the
 * message through the message DAO, and then shows the local image if the view is still tagged with
 * the same URL.
 */
package info.cd120.imui.chat;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import info.cd120.im.db.IMDatabase;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.imui.R;

class ImageDownloadSuccess implements Function0<Unit> {

    final ImageDelegate delegate;
    final String url;
    final IMMessage message;
    final ImageView view;

    ImageDownloadSuccess(ImageDelegate delegate, String url, IMMessage message, ImageView view) {
        this.delegate = delegate;
        this.url = url;
        this.message = message;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        delegate.pending.remove(url);
        // Runs before the tag check, so the message is stored even when its row has since been
        // recycled for another message.
        IMDatabase.Companion.getMessageDao().update(message);
        if (!url.equals(view.getTag(R.id.chat_iv))) return null;
        delegate.showLocalImage(view, message);
        return null;
    }

}

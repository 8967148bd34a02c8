/*
 * Failure callback for an image download: it frees the URL in the owner's pending map so a later
 * bind can retry, and clears the image only if the view is still tagged with that URL.
 */
package info.cd120.imui.chat;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import info.cd120.imui.R;

class ImageDownloadError implements Function1<Throwable, Unit> {

    final ImageDelegate delegate;
    final String url;
    final ImageView view;

    ImageDownloadError(ImageDelegate delegate, String url, ImageView view) {
        this.delegate = delegate;
        this.url = url;
        this.view = view;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        delegate.pending.remove(url);

        // A recycled view that now shows another message keeps its content.
        if (!url.equals(view.getTag(R.id.chat_iv))) return null;
        view.setImageDrawable(null);
        return null;
    }

}

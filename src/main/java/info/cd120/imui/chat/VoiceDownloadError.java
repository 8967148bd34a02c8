/*
 * Failure callback for a voice download that only frees the URL in the delegate's pending map, so
 * the next bind of that row can start a new download.
 */
package info.cd120.imui.chat;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

class VoiceDownloadError implements Function1<Throwable, Unit> {
    final VoiceDelegate delegate;
    final String url;

    VoiceDownloadError(VoiceDelegate delegate, String url) {
        this.delegate = delegate;
        this.url = url;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        delegate.pending.remove(url);
        return null;
    }
}

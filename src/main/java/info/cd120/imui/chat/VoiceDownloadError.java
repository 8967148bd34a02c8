package info.cd120.imui.chat;

import h.f.a.l_2;
import h.r;

/**
 * Failure callback for a voice download. It only clears the pending entry, so the next bind
 * retries.
 */
class VoiceDownloadError implements l_2<Throwable, r> {
    final VoiceDelegate delegate;
    final String url;

    VoiceDownloadError(VoiceDelegate delegate, String url) {
        this.delegate = delegate;
        this.url = url;
    }

    @Override
    public r a(Throwable throwable) {
        delegate.pending.remove(url);
        return null;
    }
}

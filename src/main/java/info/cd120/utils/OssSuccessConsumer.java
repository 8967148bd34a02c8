/*
 * Passes the URL string emitted by the upload Single to an optional Kotlin callback; uploadAsync
 * installs it as the success handler, so it runs on the main thread.
 */
package info.cd120.utils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OssSuccessConsumer implements Consumer<String> {
    final Function1<? super String, Unit> callback;

    OssSuccessConsumer(Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(String it) {
        Function1<? super String, Unit> callback = this.callback;
        // A null callback means the emitted URL is dropped without any other effect.
        if (callback != null) {
            callback.invoke(it);
        }
    }
}

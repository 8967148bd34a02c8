/*
 * Consumes a Throwable from an RxJava stream and forwards it to an optional Kotlin callback;
 * OssUploader.uploadAsync installs it as the error handler of the upload Single.
 */
package info.cd120.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OssErrorConsumer implements Consumer<Throwable> {
    final Function1<? super Throwable, Unit> callback;

    OssErrorConsumer(Function1<? super Throwable, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable it) {
        // Every error goes to Log.e first, even when no callback was given.
        Log.e("OssErrorConsumer", it.getMessage(), it);
        // Copied into a local before the null check, so the check and the call use the same
        // reference.
        Function1<? super Throwable, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(it);
        }
    }
}

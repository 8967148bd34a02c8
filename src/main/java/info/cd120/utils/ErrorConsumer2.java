package info.cd120.utils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin callback to an Rx Consumer for errors. A null callback is allowed.
 */
final class ErrorConsumer2 implements Consumer<Throwable> {
    final Function1<? super Throwable, Unit> callback;

    ErrorConsumer2(Function1<? super Throwable, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Throwable it) {
        // Every error goes to f.a.a.a_2.a first, even when no callback was given.
        f.a.a.a_2.a(it);
        Function1<? super Throwable, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(it);
        }
    }
}

package info.cd120.utils;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the failure to the callback. Log.e always receives it first, even when the callback
 * is null.
 */
final class ErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable it){
        Log.e("ErrorConsumer", it.getMessage(), it);
        Function1 callback = this.callback;
        if (callback != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Unit unit = (Unit) callback.invoke(it);
        }

    }

    final Function1 callback;

    ErrorConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }
}

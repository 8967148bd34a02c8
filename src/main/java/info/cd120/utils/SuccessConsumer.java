/*
 * Forwards the saved path from a download Single to an optional callback and drops it when the
 * callback is null; unlike ErrorConsumer, it logs nothing.
 */
package info.cd120.utils;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class SuccessConsumer<T> implements Consumer<String> {
    @Override
    public final void accept(String it){
        Function1 callback = this.callback;
        if(callback != null) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            Unit unit = (Unit) callback.invoke(it);
        }

    }

    final Function1 callback;

    SuccessConsumer(Function1 callback) {
        super();
        this.callback = callback;
    }
}

package info.cd120.im.message;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Keeps no state; an error is only logged and is never rethrown.
 */
final class LogErrorConsumer implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        Log.e("IM", it.getMessage(), it);
    }
}

package info.cd120.im.message;

import io.reactivex.functions.Consumer;

/**
 * Keeps no state; an error is only passed to f.a.a.a_2.a and is never rethrown.
 */
final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        f.a.a.a_2.a(it);
    }
}

/*
 * Swallows any error it receives; SplashActivity uses the shared INSTANCE on first launch, where a
 * failed privacy-version query changes nothing.
 */
package info.cd120.mobilenurse;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable th) {

    }

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();
}

package info.cd120.mobilenurse.ui.user;

import g.a.b.CompositeDisposable;
import h.f.a.Function0;
import support.internal.Lambda;

final class DisposablesInitializer extends Lambda implements Function0<CompositeDisposable> {
    public static final DisposablesInitializer INSTANCE = new DisposablesInitializer();

    DisposablesInitializer() {
        super(0);
    }

    /**
     * Each call yields a fresh CompositeDisposable; the shared INSTANCE holds no state.
     */
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}

package info.cd120.mobilenurse.ui.user;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisposablesInitializer extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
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

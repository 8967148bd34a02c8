package info.cd120.mobilenurse.ui.nurse;

import b.b.b_2;
import d.g.a.a.a.c_2;
import info.cd120.mobilenurse.common.CountdownTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every invoke builds a new b_2. This one holds CountdownTimer values, not CountDownTimer.
 */
final class ProviderMapLazy extends Lambda<b_2<c_2, CountdownTimer>>
        implements Function0<b_2<c_2, CountdownTimer>> {
    ProviderMapLazy() {
        super(0);
    }

    @Override
    public final b_2<c_2, CountdownTimer> invoke() {
        return new b_2<>();
    }

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final ProviderMapLazy INSTANCE = new ProviderMapLazy();
}

package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import b.b.b_2;
import d.g.a.a.a.c_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every invoke builds a new b_2, so callers never share one.
 */
final class TimerMapLazy extends Lambda<b_2<c_2, CountDownTimer>> implements Function0<b_2<c_2, CountDownTimer>> {
    TimerMapLazy() {
        super(0);
    }

    @Override
    public final b_2<c_2, CountDownTimer> invoke() {
        return new b_2<>();
    }

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final TimerMapLazy INSTANCE = new TimerMapLazy();
}

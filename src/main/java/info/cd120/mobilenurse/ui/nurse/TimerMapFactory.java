package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import b.b.b_2;
import d.g.a.a.a.c_2;
import h.f.a.a_2;
import support.internal.j_2;

/**
 * Each call to b() returns a new, empty b_2 holding CountDownTimer values keyed by c_2. No
 * instance is shared between calls.
 */
final class TimerMapFactory extends j_2 implements a_2 {
    public static final TimerMapFactory INSTANCE = new TimerMapFactory();

    TimerMapFactory() {
        super(0);
    }

    @Override
    public final b_2<c_2, CountDownTimer> b() {
        return new b_2<>();
    }
}

/*
 * Supplies maps from a row's ViewHolder to the Android CountDownTimer kept for it; the shared
 * INSTANCE holds no state.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import androidx.collection.ArrayMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every invoke builds a new ArrayMap, so callers never share one.
 */
final class TimerMapLazy extends Lambda<ArrayMap<ViewHolder, CountDownTimer>> implements Function0<ArrayMap<ViewHolder, CountDownTimer>> {
    TimerMapLazy() {
        // Arity zero, matching Function0.
        super(0);
    }

    @Override
    public final ArrayMap<ViewHolder, CountDownTimer> invoke() {
        return new ArrayMap<>();
    }

    public static final TimerMapLazy INSTANCE = new TimerMapLazy();
}

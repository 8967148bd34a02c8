package info.cd120.mobilenurse.ui.nurse;

import android.os.CountDownTimer;

import androidx.collection.ArrayMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() returns a new, empty ArrayMap holding CountDownTimer values keyed by ViewHolder. No
 * instance is shared between calls.
 */
final class TimerMapFactory extends Lambda implements Function0 {
    public static final TimerMapFactory INSTANCE = new TimerMapFactory();

    TimerMapFactory() {
        super(0);
    }

    @Override
    public final ArrayMap<ViewHolder, CountDownTimer> invoke() {
        return new ArrayMap<>();
    }
}

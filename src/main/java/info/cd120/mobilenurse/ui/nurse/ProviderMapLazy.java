/*
 * Supplies the maps that pair each bound row's ViewHolder with the app's CountdownTimer; one
 * stateless INSTANCE serves all callers.
 */
package info.cd120.mobilenurse.ui.nurse;

import androidx.collection.ArrayMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import info.cd120.mobilenurse.common.CountdownTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every invoke builds a new ArrayMap. This one holds CountdownTimer values, not CountDownTimer.
 */
final class ProviderMapLazy extends Lambda<ArrayMap<ViewHolder, CountdownTimer>>
        implements Function0<ArrayMap<ViewHolder, CountdownTimer>> {
    ProviderMapLazy() {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
    }

    @Override
    public final ArrayMap<ViewHolder, CountdownTimer> invoke() {
        return new ArrayMap<>();
    }

    public static final ProviderMapLazy INSTANCE = new ProviderMapLazy();
}

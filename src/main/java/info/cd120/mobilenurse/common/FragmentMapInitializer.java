/*
 * Zero-argument function that returns a new, empty, insertion-ordered map from tag to fragment.
 * FragmentSwitcher hands it to a lazy delegate, so each switcher builds its own map on first use.
 */
package info.cd120.mobilenurse.common;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentMapInitializer extends Lambda<Map<String, Fragment>> implements Function0<Map<String, Fragment>> {
    public static final FragmentMapInitializer INSTANCE = new FragmentMapInitializer();

    FragmentMapInitializer() {
        super(0);
    }

    @Override
    public final Map<String, Fragment> invoke() {
        return new LinkedHashMap<>();
    }
}

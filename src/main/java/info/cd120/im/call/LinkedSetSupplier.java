/*
 * A zero-argument Kotlin function that returns a new, empty LinkedHashSet of MessageListener on
 * each call, so listeners keep insertion order and duplicates are dropped. INSTANCE holds no
 * state.
 */
package info.cd120.im.call;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;
import java.util.Set;

final class LinkedSetSupplier extends Lambda<Set<MessageListener>> implements Function0<Set<MessageListener>> {
    public static final LinkedSetSupplier INSTANCE = new LinkedSetSupplier();

    LinkedSetSupplier() {
        super(0);
    }

    @Override
    public final Set<MessageListener> invoke() {
        return new LinkedHashSet<>();
    }
}

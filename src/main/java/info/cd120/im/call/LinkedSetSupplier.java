package info.cd120.im.call;

import h.f.a.a_2;
import support.internal.j_2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each call yields a new insertion-ordered set. Iteration follows add order, and duplicate
 * listeners are kept once.
 */
final class LinkedSetSupplier extends j_2<Set<MessageListener>> implements a_2<Set<MessageListener>> {
    public static final LinkedSetSupplier INSTANCE = new LinkedSetSupplier();

    LinkedSetSupplier() {
        super(0);
    }

    @Override
    public final Set<MessageListener> b() {
        return new LinkedHashSet<>();
    }
}

package info.cd120.im.call;

import h.f.a.a_2;
import support.internal.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call returns a new empty list, so no two callers share one.
 */
final class ArrayListSupplier extends j_2<List<String>> implements a_2<List<String>> {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    ArrayListSupplier() {
        super(0);
    }

    @Override
    public final List<String> b() {
        return new ArrayList<>();
    }
}

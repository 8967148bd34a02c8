/*
 * A zero-argument Kotlin function object that returns a new, empty, mutable list of strings on
 * every call. The shared INSTANCE holds no state, so one object serves every caller.
 */
package info.cd120.im.call;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final class ArrayListSupplier extends Lambda<List<String>> implements Function0<List<String>> {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    ArrayListSupplier() {
        super(0);
    }

    @Override
    public final List<String> invoke() {
        return new ArrayList<>();
    }
}

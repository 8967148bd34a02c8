/*
 * Kotlin zero-argument function that returns a new, empty, mutable list of update listeners.
 */
package info.cd120.im.message;

import info.cd120.im.callback.MessageUpdateListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArrayListSupplier extends Lambda<List<MessageUpdateListener>> implements Function0<List<MessageUpdateListener>> {
    public static final ArrayListSupplier INSTANCE = new ArrayListSupplier();

    ArrayListSupplier() {
        super(0);
    }

    @Override
    public final List<MessageUpdateListener> invoke() {
        return new ArrayList();
    }
}

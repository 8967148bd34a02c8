/*
 * Kotlin no-argument function object, shared through one static instance, that builds a new empty
 * mutable ArrayList of String on each call, never reusing one list.
 */
package info.cd120.mobilenurse.ui.schedule;

import java.util.ArrayList;

/**
 * Provides an empty string list lazily.
 */
final class EmptyStringListProvider extends kotlin.jvm.internal.Lambda<ArrayList<String>> implements kotlin.jvm.functions.Function0<ArrayList<String>> {
    public static final EmptyStringListProvider INSTANCE = new EmptyStringListProvider();

    EmptyStringListProvider() {
        super(0);
    }

    @Override
    public final ArrayList<String> invoke() {
        return new ArrayList<String>();
    }
}

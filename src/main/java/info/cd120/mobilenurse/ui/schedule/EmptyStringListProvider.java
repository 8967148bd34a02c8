package info.cd120.mobilenurse.ui.schedule;

import java.util.ArrayList;

/**
 * Provides an empty string list lazily.
 */
final class EmptyStringListProvider extends h.f.b.j_2<ArrayList<String>> implements h.f.a.a_2<ArrayList<String>> {
    public static final EmptyStringListProvider INSTANCE = new EmptyStringListProvider();

    EmptyStringListProvider() {
        super(0);
    }

    @Override
    public final ArrayList<String> b() {
        // Each call builds a new list, so callers never share entries with one another.
        return new ArrayList<String>();
    }
}

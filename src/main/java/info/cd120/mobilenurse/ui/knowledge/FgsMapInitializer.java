/*
 * Returns a new empty ArrayMap on each invoke. KnowledgeFragment2 passes the shared INSTANCE to
 * its lazy fgs holder, so that map is built once, on first use.
 */
package info.cd120.mobilenurse.ui.knowledge;

import android.util.ArrayMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FgsMapInitializer extends Lambda<ArrayMap<String, KnowledgeFragment>> implements Function0<ArrayMap<String, KnowledgeFragment>> {
    public static final FgsMapInitializer INSTANCE = new FgsMapInitializer();

    FgsMapInitializer() {
        super(0);
    }

    @Override
    public final ArrayMap<String, KnowledgeFragment> invoke() {
        return new ArrayMap();
    }
}

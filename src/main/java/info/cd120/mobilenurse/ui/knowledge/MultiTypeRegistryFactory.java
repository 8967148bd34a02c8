/*
 * Supplies empty MultiType Items lists through Kotlin's no-argument Function0 interface.
 */
package info.cd120.mobilenurse.ui.knowledge;

/**
 * Singleton supplier; every call to invoke() returns a new instance.
 */
final class MultiTypeRegistryFactory extends kotlin.jvm.internal.Lambda<me.drakeet.multitype.Items> implements kotlin.jvm.functions.Function0<me.drakeet.multitype.Items> {
    public static final MultiTypeRegistryFactory INSTANCE = new MultiTypeRegistryFactory();

    MultiTypeRegistryFactory() {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
    }

    @Override
    public final me.drakeet.multitype.Items invoke() {
        return new me.drakeet.multitype.Items();
    }
}

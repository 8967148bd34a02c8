/*
 * Supplies empty MultiType adapters through Kotlin's no-argument Function0 interface, so Kotlin
 * code can call it as a factory.
 */
package info.cd120.mobilenurse.ui.knowledge;

/**
 * Singleton supplier; every call to invoke() builds a new instance.
 */
final class AdapterFactory extends kotlin.jvm.internal.Lambda<me.drakeet.multitype.MultiTypeAdapter> implements kotlin.jvm.functions.Function0<me.drakeet.multitype.MultiTypeAdapter> {
    public final static AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments, which matches
        // Function0.
        super(0);
    }

    @Override
    public final me.drakeet.multitype.MultiTypeAdapter invoke() {
        return new me.drakeet.multitype.MultiTypeAdapter();
    }
}

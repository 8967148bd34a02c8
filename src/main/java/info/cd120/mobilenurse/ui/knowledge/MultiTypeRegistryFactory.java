package info.cd120.mobilenurse.ui.knowledge;

/**
 * Singleton supplier; every call to b() returns a new instance.
 */
final class MultiTypeRegistryFactory extends h.f.b.j_2<me.drakeet.multitype.d_2> implements h.f.a.a_2<me.drakeet.multitype.d_2> {
    public static final MultiTypeRegistryFactory INSTANCE = new MultiTypeRegistryFactory();

    MultiTypeRegistryFactory() {
        super(0);
    }

    @Override
    public final me.drakeet.multitype.d_2 b() {
        return new me.drakeet.multitype.d_2();
    }
}

package info.cd120.mobilenurse.ui.knowledge;

/**
 * Singleton supplier; every call to b() builds a new instance.
 */
final class AdapterFactory extends h.f.b.j_2<me.drakeet.multitype.f_2> implements h.f.a.a_2<me.drakeet.multitype.f_2> {
    public final static AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final me.drakeet.multitype.f_2 b() {
        return new me.drakeet.multitype.f_2();
    }
}

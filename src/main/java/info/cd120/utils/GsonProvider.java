package info.cd120.utils;

final class GsonProvider extends h.f.b.j_2<d.d.c.q> implements h.f.a.a_2<d.d.c.q> {
    public static final GsonProvider INSTANCE;

    /**
     * Returns a new d.d.c.q on each call. GsonHolder keeps a single one through its delegate.
     */
    @Override
    public final d.d.c.q b(){
        return new d.d.c.q();
    }

    GsonProvider() {
        super(0);
    }


    static {
        INSTANCE = new GsonProvider();
    }
}

package info.cd120.utils;

public final class GsonHolder {
    public static final GsonHolder INSTANCE;
    private static final h.e_2 gson$delegate;

    private GsonHolder() {}

    /**
     * Returns the instance held by gson$delegate, which the static block builds from
     * GsonProvider.INSTANCE.
     */
    public final d.d.c.q getGson() {
        return (d.d.c.q) gson$delegate.getValue();
    }

    static {
        INSTANCE = new GsonHolder();
        gson$delegate = h.f_2.a(GsonProvider.INSTANCE);
    }
}

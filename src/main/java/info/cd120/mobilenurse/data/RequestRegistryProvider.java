package info.cd120.mobilenurse.data;

final class RequestRegistryProvider extends h.f.b.j_2<RequestRegistry> implements h.f.a.a_2<RequestRegistry> {
    public static final RequestRegistryProvider instance = new RequestRegistryProvider();

    RequestRegistryProvider() {
        super(0);
    }

    /**
     * Each call returns a new registry with its own subject and holder map.
     */
    @Override
    public final RequestRegistry b() {
        return RequestRegistry.create();
    }
}

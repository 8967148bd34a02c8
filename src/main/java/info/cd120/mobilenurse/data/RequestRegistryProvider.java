/*
 * Stateless factory function whose single shared instance returns a brand-new, empty
 * RequestRegistry on every invoke call.
 */
package info.cd120.mobilenurse.data;

final class RequestRegistryProvider extends kotlin.jvm.internal.Lambda<RequestRegistry> implements kotlin.jvm.functions.Function0<RequestRegistry> {
    public static final RequestRegistryProvider instance = new RequestRegistryProvider();

    RequestRegistryProvider() {
        super(0);
    }

    @Override
    public final RequestRegistry invoke() {
        return RequestRegistry.create();
    }
}

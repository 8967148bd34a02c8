package info.cd120.mobilenurse.data.network;

import g.a.k_2;

public class RequestHolder<T> {
    private g.a.b.b_2 mDisposable;
    private k_2<T> source;

    public RequestHolder(k_2<T> source) {
        this.source = source;
    }

    /**
     * Does nothing when subscribe was never called.
     */
    public void dispose() {
        if (mDisposable != null) {
            if (!mDisposable.a()) {
                mDisposable.dispose();
            }
        }
    }

    public void subscribe(g.a.d.f_2<T> onSuccess) {
        // Each call overwrites the stored disposable, so dispose reaches only the latest
        // subscription.
        mDisposable = source.a(onSuccess, (new RethrowConsumer(this)));
    }

}

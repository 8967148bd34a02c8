/*
 * Keeps one subscription to a typed event stream; errors are rethrown through RethrowConsumer, and
 * dispose does nothing before subscribe.
 */
package info.cd120.mobilenurse.data.network;

import io.reactivex.Observable;

public class RequestHolder<T> {
    private io.reactivex.disposables.Disposable mDisposable;
    private Observable<T> source;

    public RequestHolder(Observable<T> source) {
        this.source = source;
    }

    public void dispose() {
        if (mDisposable != null) {
            if (!mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        }
    }

    public void subscribe(io.reactivex.functions.Consumer<T> onSuccess) {
        // Each call overwrites the stored Disposable, so dispose ends only the latest
        // subscription.
        mDisposable = source.subscribe(onSuccess, (new RethrowConsumer(this)));
    }

}

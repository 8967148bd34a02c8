/*
 * Runs with the Disposable of a newly started request: unless the request skips loading, it shows
 * the loading view and raises the dispatcher's loading count by one, logging the new total.
 */
package info.cd120.mobilenurse.data;

import android.util.Log;

final class LoadingStartConsumer implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    final ApiDispatcher owner;
    final ApiDispatcher.RequestOptions request;

    LoadingStartConsumer(ApiDispatcher owner, ApiDispatcher.RequestOptions request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void accept(io.reactivex.disposables.Disposable disposable) {
        if (!this.request.isSkipLoading()) {
            ApiDispatcher.getRequestView(this.owner).showLoading();
            ApiDispatcher dispatcher = this.owner;
            // ErrorConsumer and ResponseConsumer call finishLoading under the same isSkipLoading
            // check, so each counted start pairs with one finish; two overlapping requests reach 2
            // here.
            dispatcher.setLoadingCount(dispatcher.getLoadingCount() + 1);
            String tag = "HIDTAG";
            String message = "requestLoadingCount++" + this.owner.getLoadingCount();
            Log.d(tag, message);
        }

    }

}

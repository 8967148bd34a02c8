package info.cd120.mobilenurse.data;

import android.util.Log;

/**
 * Runs when a request is subscribed; each counted start must be matched by finishLoading in the
 * response or error consumer.
 */
final class LoadingStartConsumer implements g.a.d.f_2<g.a.b.b_2> {
    final ApiDispatcher owner;
    final ApiDispatcher.RequestOptions request;

    LoadingStartConsumer(ApiDispatcher owner, ApiDispatcher.RequestOptions request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void accept(g.a.b.b_2 disposable) {
        // Skip-loading requests neither show the dialog nor raise the count, matching the finish
        // side, which checks the same flag.
        if (!this.request.isSkipLoading()) {
            ApiDispatcher.getRequestView(this.owner).showLoading();
            ApiDispatcher dispatcher = this.owner;
            dispatcher.setLoadingCount(dispatcher.getLoadingCount() + 1);
            String tag = "HIDTAG";
            String message = "requestLoadingCount++" + this.owner.getLoadingCount();
            Log.d(tag, message);
        }

    }

}

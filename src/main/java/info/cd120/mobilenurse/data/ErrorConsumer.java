/*
 * Handles a failed request by first telling the dispatcher's listener it is idle. It then ends the
 * loading state unless the request skipped it. Next it shows either a no-network toast or the
 * request view's fixed server-error message, and finally logs the throwable.
 */
package info.cd120.mobilenurse.data;

import info.cd120.mobilenurse.MainApplication;
import info.cd120.mobilenurse.common.CrashLogger;
import info.cd120.mobilenurse.common.NetworkUtil;
import info.cd120.mobilenurse.common.ToastHelper;

final class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ApiDispatcher owner;
    final ApiDispatcher.RequestOptions request;

    ErrorConsumer(ApiDispatcher owner, ApiDispatcher.RequestOptions request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void accept(Throwable throwable) {
        ApiDispatcher.LoadingListener it = this.owner.getLoadingListener();
        if (it != null) {
            it.onIdle();
        }

        // Uses the same isSkipLoading check as LoadingStartConsumer, so only requests that counted
        // a loading start finish one here.
        if (!request.isSkipLoading()) {
            ApiDispatcher.finishLoading(this.owner);
        }

        if (!NetworkUtil.isNetworkAvailable(MainApplication.getAppContext())) {
            ToastHelper.showNoNetworkToast();
        } else {
            ApiDispatcher.getRequestView(owner).showError("服务器开小差了，请稍后再试");
        }

        CrashLogger.log(throwable);
    }
}

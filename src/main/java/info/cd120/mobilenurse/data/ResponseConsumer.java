/*
 * Handles a successful response: it signals idle and finishes loading as ErrorConsumer does, then
 * unwraps BaseResponse values before handing them to the dispatcher through deliver. Anything that
 * is not a BaseResponse is delivered unchanged.
 */
package info.cd120.mobilenurse.data;

import kotlin.jvm.internal.Intrinsics;

import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.NullResponse;

final class ResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    final ApiDispatcher owner;
    final ApiDispatcher.RequestOptions request;

    ResponseConsumer(ApiDispatcher owner, ApiDispatcher.RequestOptions request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void accept(Object it) {
        ApiDispatcher.LoadingListener it1 = this.owner.getLoadingListener();
        if (it1 != null) {
            it1.onIdle();
        }

        if (!this.request.isSkipLoading()) {
            ApiDispatcher.finishLoading(this.owner);
        }

    if (it instanceof BaseResponse) {
        ((BaseResponse)it).setReqName(this.request.getName());
        // An errCode of "401" goes to onUnauthorized and nothing is delivered, even for silent
        // requests.
        if (Intrinsics.areEqual((Object) ((BaseResponse)it).getErrCode(), (Object) "401")) {
            ApiDispatcher.getRequestView(this.owner).onUnauthorized();
            return;
            }
        // Silent requests skip the code check and unwrapping, so they receive the whole
        // BaseResponse even when code is not "1".
        if (!this.request.isSilent()) {
            // Any code other than "1" is shown as an error with the response's msg; for example,
            // code "0" delivers nothing.
            if (!Intrinsics.areEqual((Object) ((BaseResponse)it).getCode(), (Object) "1")) {
                ApiDispatcher.getRequestView(this.owner).showError(((BaseResponse)it).getMsg());
                return;
            }
            // Loading requests receive the whole BaseResponse; the others get only the data, or a
            // NullResponse named after the request when data is null.
            if (!this.request.isLoading()) {
                if (((BaseResponse)it).getData() == null) {
                    Object empty = new NullResponse(this.request.getName());
                    ApiDispatcher.deliver(this.owner, empty);
                    return;
                }

                it = ((BaseResponse)it).getData();
            }
        }
        }
    ApiDispatcher.deliver(this.owner, it);
    }
}

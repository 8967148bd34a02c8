package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.UploadReq;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class SeniorityUploadConsumer<T> implements Consumer<BaseResponse<String>> {
    SeniorityUploadConsumer(UploadResponseHandler uploadResponseHandler, UploadReq uploadReq) {
        this.handler = uploadResponseHandler;
        this.request = uploadReq;
    }

    @Override
    public final void accept(BaseResponse<String> it) {
        UploadResponseHandler uploadResponseHandler = handler;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // A new callback is made for each response, and it reaches the request through this
        // consumer.
        uploadResponseHandler.handleResponse(it, new SeniorityImageCallback(this));
    }

    final UploadResponseHandler handler;

    final UploadReq request;

}

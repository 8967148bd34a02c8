package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.base.BaseActivityV2;
import info.cd120.utils.DialogUtils;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.UploadReq;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UploadResponseHandler extends Lambda implements Function2 {

    UploadResponseHandler(EditProfileActivity editProfileActivity, ResetUploadAction resetUploadAction, UploadReq uploadReq) {
        super(2);
        this.activity = editProfileActivity;
        this.resetAction = resetUploadAction;
        this.request = uploadReq;
    }

    /**
     * Generic entry point: it casts both arguments, so wrong types throw ClassCastException.
     */
    public Object invoke(Object response, Object callback) {
        this.handleResponse((BaseResponse) response, (Function1) callback);
        return Unit.INSTANCE;
    }

    public final void handleResponse(BaseResponse<String> res, Function1<? super String, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(res, "res");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        // errCode is tested before code, so an unauthorized reply never reaches the callback or
        // the counter.
        if (Intrinsics.areEqual(res.getErrCode(), "401")) {
            resetAction.resetUploadState();
            activity.getObserver().onUnauthorized();
        } else if (Intrinsics.areEqual((String) res.getCode(), "1")) {
            Object data = res.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "res.data");
            ((Function1) callback).invoke(data);
            EditProfileActivity editProfileActivity = activity;
            // The count lives on the activity and is shared by every upload; ResetUploadAction
            // sets it back to 0.
            editProfileActivity.setUploadCount(editProfileActivity.getUploadCount() + 1);
            // the request is sent once all four images are uploaded
            if (activity.getUploadCount() == 4) {
                // The test is equality, not at least: counts 1, 2 and 3 send nothing, 4 sends
                // once, and a fifth success would not send again.
                ApiDispatcher http = activity.getHttp();
                Object[] args = new Object[1];
                args[0] = this.request;
                http.callWithLoading(args);
                activity.getObserver().hideLoading();
            }
        } else {
            // Any other code resets the counter, clears the remaining uploads and shows the server
            // msg; a null msg throws at the check below.
            resetAction.resetUploadState();
            BaseActivityV2 context = activity;
            String msg = res.getMsg();
            Intrinsics.checkExpressionValueIsNotNull(msg, "res.msg");
            DialogUtils.showError(context, msg);
        }
    }

    final EditProfileActivity activity;

    final ResetUploadAction resetAction;

    final UploadReq request;

}

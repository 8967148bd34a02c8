package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.RequestDialogView;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.UpdateProfileReq;

import android.text.TextUtils;

import java.util.Set;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class UpdateProfileConsumer<T> implements Consumer<BaseResponse<String>> {
    UpdateProfileConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void accept(BaseResponse<String> it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // errCode is checked before code, so a 401 wins even when code is 1. Loading is hidden
        // first, and the method returns early.
        if (Intrinsics.areEqual(((BaseResponse) it).getErrCode(), "401")) {
            activity.getObserver().hideLoading();
            activity.getObserver().onUnauthorized();
            return;
        }
        if (Intrinsics.areEqual(it.getCode(), "1")) {
            // The returned data becomes the stored portrait path, and the same value is the path
            // sent in the update request.
            activity.setPortraitPath((String) it.getData());
            ApiDispatcher http = activity.getHttp();
            Object[] args = new Object[1];
            String data = it.getData();
            Set tagKeys = activity.getTags().keySet();
            Intrinsics.checkExpressionValueIsNotNull(tagKeys, "tags.keys");
            // joins the tag keys with ","
            String joinToString = TextUtils.join(",", tagKeys);
            UpdateProfileReq updateProfileReq = new UpdateProfileReq(data, joinToString);
            args[0] = updateProfileReq;
            http.callWithLoading(args);
            activity.getObserver().hideLoading();
        } else {
            activity.getObserver().hideLoading();
            RequestDialogView requestDialog = activity.getObserver();
            String msg = ((BaseResponse) it).getMsg();
            // Throws if the server sent no msg, and in that case no error is shown.
            Intrinsics.checkExpressionValueIsNotNull(msg, "it.msg");
            requestDialog.showError(msg);
        }
    }

    final ProfileActivity activity;

}

package info.cd120.mobilenurse.ui.user;

import android.view.View;
import android.widget.FrameLayout;

import info.cd120.mobilenurse.common.ToastHelper;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.view.ShadowLayout;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ShowMessageAndHideButtonConsumer<T> implements Consumer<BaseResponse<?>> {
    ShowMessageAndHideButtonConsumer(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void accept(BaseResponse<?> it) {
        EditProfileActivity editProfileActivity = activity;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ToastHelper.showToast(it.getMsg());
        // The btn view is cast to ShadowLayout, so the cast throws if it is another type, and the
        // check after it throws if the view is missing.
        FrameLayout frameLayout = (ShadowLayout) activity.getViewCached(info.cd120.mobilenurse.R.id.btn);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "btn");
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        frameLayout.setVisibility(View.GONE);
    }

    final EditProfileActivity activity;

}

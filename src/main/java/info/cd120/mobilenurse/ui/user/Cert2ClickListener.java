package info.cd120.mobilenurse.ui.user;

import android.view.View;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import info.cd120.mobilenurse.R;
import kotlin.jvm.internal.Intrinsics;

final class Cert2ClickListener implements View.OnClickListener {
    Cert2ClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public final void onClick(View it) {
        EditProfileActivity editProfileActivity = activity;
        ShapedImageView shapedImageView = (ShapedImageView) activity.getViewCached(R.id.cert2_iv);
        // Throws if the view lookup returns null, before the target is set or the dialog is shown.
        Intrinsics.checkExpressionValueIsNotNull(shapedImageView, "cert2_iv");
        editProfileActivity.setTargetIv(shapedImageView);
        activity.getPictureDialog().show();
    }

    final EditProfileActivity activity;

}

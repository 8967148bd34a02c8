package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.common.CrashLogger;
import info.cd120.utils.DialogUtils;

import io.reactivex.functions.Consumer;

final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    UploadErrorConsumer(EditProfileActivity editProfileActivity, ResetUploadAction resetUploadAction) {
        this.activity = editProfileActivity;
        this.resetAction = resetUploadAction;
    }

    @Override
    public final void accept(Throwable it) {
        resetAction.resetUploadState();
        // String concatenation turns a null exception message into the text null.
        DialogUtils.showError(activity, "上传失败\n" + it.getMessage());
        CrashLogger.log(it);
    }

    final EditProfileActivity activity;

    final ResetUploadAction resetAction;

}

package info.cd120.mobilenurse.ui.user;

import g.a.b.CompositeDisposable;
import h.Unit;
import h.f.a.Function0;
import support.internal.Lambda;

final class ResetUploadAction extends Lambda implements Function0 {
    ResetUploadAction(EditProfileActivity editProfileActivity) {
        super(0);
        this.activity = editProfileActivity;
    }

    public Object invoke() {
        this.resetUploadState();
        return Unit.INSTANCE;
    }

    public final void resetUploadState() {
        // The upload counter goes back to 0, so a later attempt must again collect all four
        // images.
        EditProfileActivity.setRequestCode(activity, 0);
        CompositeDisposable disposables = EditProfileActivity.compositeDisposableOf(activity);
        // drops the running uploads
        disposables.b();
        // Reset is shared by the error, failure and 401 paths, so each of them also hides loading.
        EditProfileActivity.activityOf(activity).getObserver().hideLoading();
    }

    final EditProfileActivity activity;

}

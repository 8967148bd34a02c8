package info.cd120.mobilenurse.ui.user;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // The counter must go back to 0 because UploadResponseHandler sends the request only when
        // the count reaches exactly 4.
        activity.setUploadCount(0);
        CompositeDisposable disposables = activity.getCompositeDisposable();
        // drops the running uploads
        disposables.clear();
        activity.getObserver().hideLoading();
    }

    final EditProfileActivity activity;

}

package info.cd120.mobilenurse.ui.user;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ShowLoadingConsumer<T> implements Consumer<Disposable> {
    ShowLoadingConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    /**
     * Only the Disposable's arrival matters here, so it is ignored and loading is shown.
     */
    @Override
    public final void accept(Disposable it) {
        activity.getObserver().showLoading();
    }

    final ProfileActivity activity;

}

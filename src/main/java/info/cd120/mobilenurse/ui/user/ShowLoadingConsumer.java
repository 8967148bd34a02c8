package info.cd120.mobilenurse.ui.user;

import g.a.b.Disposable;
import g.a.d.Consumer;

final class ShowLoadingConsumer<T> implements Consumer<Disposable> {
    ShowLoadingConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    /**
     * Only the Disposable's arrival matters here, so it is ignored and loading is shown.
     */
    @Override
    public final void accept(Disposable it) {
        ProfileActivity.getActivityContext(activity).getObserver().showLoading();
    }

    final ProfileActivity activity;

}

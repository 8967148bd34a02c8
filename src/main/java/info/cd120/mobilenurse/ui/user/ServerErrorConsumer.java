package info.cd120.mobilenurse.ui.user;

import io.reactivex.functions.Consumer;

final class ServerErrorConsumer<T> implements Consumer<Throwable> {

    ServerErrorConsumer(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void accept(Throwable it) {
        // Any failure hides loading first, so the indicator never stays up, then shows a fixed
        // message whatever the Throwable was.
        activity.getObserver().hideLoading();
        activity.getObserver().showError("服务器开小差了，请稍后再试");
    }

    final ProfileActivity activity;

}

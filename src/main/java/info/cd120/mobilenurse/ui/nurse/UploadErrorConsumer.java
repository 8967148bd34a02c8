package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.functions.Consumer;

/**
 * Any upload failure hides loading and then shows a fixed generic message. The Throwable itself is
 * neither shown nor kept.
 */
final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    final NurseFragment activity;

    UploadErrorConsumer(NurseFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(Throwable e) {
        NurseFragment.getActivityContext(this.activity).getObserver().hideLoading();
        NurseFragment.getActivityContext(this.activity).getObserver().showError("服务器开小差了，请稍后再试");
    }
}

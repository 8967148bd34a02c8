package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Shows the activity's loading indicator. UploadResultConsumer and UploadErrorConsumer hide it
 * again.
 */
final class LoadingShower<T> implements Consumer<Disposable> {
    final NurseFragment activity;

    LoadingShower(NurseFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(Disposable d) {
        NurseFragment.getActivityContext(this.activity).getObserver().showLoading();
    }
}

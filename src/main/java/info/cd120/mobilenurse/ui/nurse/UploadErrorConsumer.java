/*
 * Error handler for the image upload stream. It hides the host activity's loading indicator, so
 * the one shown on subscribe does not remain, and then shows a fixed error message.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import io.reactivex.functions.Consumer;

final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    final AcceptFragment activity;

    UploadErrorConsumer(AcceptFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(Throwable e) {
        ((FragmentHostActivity) this.activity.requireActivity()).getObserver().hideLoading();
        ((FragmentHostActivity) this.activity.requireActivity()).getObserver().showError("服务器开小差了，请稍后再试");
    }
}

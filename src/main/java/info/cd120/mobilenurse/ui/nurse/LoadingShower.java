/*
 * A subscribe hook that shows the host activity's loading indicator as soon as a stream is
 * subscribed. The Disposable argument is not used.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class LoadingShower<T> implements Consumer<Disposable> {
    final AcceptFragment activity;

    LoadingShower(AcceptFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(Disposable d) {
        ((FragmentHostActivity) this.activity.requireActivity()).getObserver().showLoading();
    }
}

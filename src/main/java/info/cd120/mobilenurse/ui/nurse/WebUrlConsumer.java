/*
 * Opens each received URL string in GeneralWebActivity through its companion launcher, with the
 * AcceptFragment's activity as context.
 */
package info.cd120.mobilenurse.ui.nurse;

import io.reactivex.functions.Consumer;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

final class WebUrlConsumer<T> implements Consumer<String> {
    final AcceptFragment activity;

    WebUrlConsumer(AcceptFragment acceptFragment) {
        this.activity = acceptFragment;
    }

    @Override
    public final void accept(String it) {
        GeneralWebActivity.GeneralWebLauncher launcher = GeneralWebActivity.Companion;
        // requireActivity throws IllegalStateException when the fragment is detached, so a URL
        // arriving after detach opens nothing.
        FragmentHostActivity activityContext = ((FragmentHostActivity) this.activity.requireActivity());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        launcher.startWithUrl(activityContext, it);
    }
}

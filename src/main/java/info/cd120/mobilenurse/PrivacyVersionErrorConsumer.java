/*
 * When the privacy-version query fails on a later launch, removes the pending 3-second skip
 * runnable so it can't navigate a second time, then leaves the splash screen.
 */
package info.cd120.mobilenurse;

import android.os.Handler;

import io.reactivex.functions.Consumer;

final class PrivacyVersionErrorConsumer<T> implements Consumer<Throwable> {
    PrivacyVersionErrorConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Throwable th) {
        Handler handler = activity.getMHandler();
        Runnable runnable = activity.getMSplashRunnable();
        handler.removeCallbacks(runnable);
        activity.navigateToMain();
    }


    final SplashActivity activity;
}

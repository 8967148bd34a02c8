package info.cd120.mobilenurse;

/**
 * Timeout path posted from SplashActivity with a 3000 ms delay.
 */
final class SkipSplashRunnable implements Runnable {
    final SplashActivity activity;

    @Override
    public final void run() {
        // A late answer must not navigate a second time.
        activity.disposable.dispose();
        activity.navigateToMain();
    }

    SkipSplashRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}

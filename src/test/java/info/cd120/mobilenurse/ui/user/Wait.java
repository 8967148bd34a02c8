package info.cd120.mobilenurse.ui.user;

import info.cd120.mobilenurse.Idle;

import static org.robolectric.Shadows.shadowOf;

import info.cd120.mobilenurse.TestLogin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Helpers of the Mine tab and schedule tests: waiting for answers (they come on RxJava's io thread) and logging in. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier done) {
        Idle.await("an answer", done);
    }

    /** Runs the main looper for a while, for answers that change nothing on screen. */
    public static void settle() {
        Idle.settle();
    }

    /**
     * TestLogin.login(), then forgets the screens started so far (the login starts MainActivity),
     * so that a test sees only what its own taps start.
     */
    public static void login() {
        TestLogin.login();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
    }
}

package info.cd120.mobilenurse;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds (requests answer from RxJava's io thread). */
public final class Idle {
    private Idle() {
    }

    /** True once done holds; false after about 10 s. */
    public static boolean until(BooleanSupplier done) {
        return run(500, done);
    }

    /** Like until, but a time-out fails the test. */
    public static void await(String what, BooleanSupplier done) {
        if (!until(done)) {
            throw new AssertionError("timed out waiting for " + what + " (last toast: "
                    + ShadowToast.getTextOfLatestToast() + ", last dialog: " + ShadowDialog.getLatestDialog() + ")");
        }
    }

    /** Runs the main looper for half a second, for answers that change nothing on screen. */
    public static void settle() {
        run(25, () -> false);
    }

    private static boolean run(int rounds, BooleanSupplier done) {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }
}

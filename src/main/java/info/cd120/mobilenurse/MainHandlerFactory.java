/*
 * Supplies SplashActivity's lazily created Handler. new Handler() binds to the calling thread's
 * looper, and the first call comes from onCreate on the main thread.
 */
package info.cd120.mobilenurse;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {

    @Override
    public final Handler invoke() {
        return new Handler();
    }

    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    MainHandlerFactory() {
        super(0);
    }

}

/*
 * Supplies the Handler that PrivacyDialog creates lazily for its progress animation; INSTANCE is
 * the single factory passed to LazyKt.lazy.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {

    public static final HandlerFactory INSTANCE = new HandlerFactory();

    HandlerFactory() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        // The no-argument Handler binds to the Looper of the thread that first calls getMHandler.
        return new Handler();
    }
}

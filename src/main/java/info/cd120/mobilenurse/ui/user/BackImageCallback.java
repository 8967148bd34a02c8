/*
 * Receives the URL returned for an uploaded image and stores it with setCredBackImg on the
 * UploadReq held by its BackImageUploadConsumer, filling that field before the request is sent.
 */
package info.cd120.mobilenurse.ui.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BackImageCallback extends Lambda implements Function1 {
    BackImageCallback(BackImageUploadConsumer consumer) {
        super(1);
        this.parent = consumer;
    }

    /**
     * Generic entry point: it casts the argument to String and forwards it, so any other type
     * throws ClassCastException.
     */
    public Object invoke(Object value) {
        this.onImageUrl((String) value);
        return Unit.INSTANCE;
    }

    public final void onImageUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        parent.request.setCredBackImg(url);
    }

    final BackImageUploadConsumer parent;

}

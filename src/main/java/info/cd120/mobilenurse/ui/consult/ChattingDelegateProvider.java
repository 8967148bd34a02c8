/*
 * A zero-argument function that builds a fresh ChattingDelegate on each invoke, from the value
 * ConsultChattingActivity.getThis returns for the held activity.
 */
package info.cd120.mobilenurse.ui.consult;

import info.cd120.imui.ChattingDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChattingDelegateProvider extends Lambda<ChattingDelegate> implements Function0<ChattingDelegate> {

    final ConsultChattingActivity consultActivity;

    ChattingDelegateProvider(ConsultChattingActivity activity) {
        // super(0) gives the function an arity of zero, as Function0 expects.
        super(0);
        this.consultActivity = activity;
    }

    @Override
    public final ChattingDelegate invoke() {
        return new ChattingDelegate(ConsultChattingActivity.getThis(this.consultActivity));
    }
}

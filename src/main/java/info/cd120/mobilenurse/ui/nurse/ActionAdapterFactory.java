/*
 * A no-argument function that creates a new OrderBinder inner instance, tied to the given
 * AcceptFragment, each time it is invoked.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActionAdapterFactory extends Lambda implements Function0 {
    final AcceptFragment activity;

    ActionAdapterFactory(AcceptFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final AcceptFragment.OrderBinder invoke() {
        return this.activity.new OrderBinder();
    }
}

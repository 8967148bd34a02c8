package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.common.PermissionRequester;

/**
 * Creates a new PermissionRequester bound to this fragment each time invoke() is called.
 */
final class OrderPresenterFactory extends Lambda implements Function0 {
    final AcceptFragment activity;

    OrderPresenterFactory(AcceptFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final PermissionRequester invoke() {
        return new PermissionRequester(this.activity);
    }
}

package info.cd120.mobilenurse.ui.nurse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import info.cd120.mobilenurse.common.PermissionRequester;

/**
 * Creates a new PermissionRequester bound to this fragment each time b() is called.
 */
final class OrderPresenterFactory extends Lambda implements Function0 {
    final NurseFragment activity;

    OrderPresenterFactory(NurseFragment fragment) {
        super(0);
        this.activity = fragment;
    }

    @Override
    public final PermissionRequester b() {
        return new PermissionRequester(this.activity);
    }
}

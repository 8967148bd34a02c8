package info.cd120.mobilenurse.ui.nurse;

import h.f.a.a_2;
import support.internal.j_2;
import info.cd120.mobilenurse.common.PermissionRequester;

/**
 * Creates a new PermissionRequester bound to this fragment each time b() is called.
 */
final class OrderPresenterFactory extends j_2 implements a_2 {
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

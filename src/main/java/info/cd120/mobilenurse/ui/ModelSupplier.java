package info.cd120.mobilenurse.ui;

import info.cd120.mobilenurse.common.PermissionRequester;

final class ModelSupplier extends h.f.b.j_2<PermissionRequester> implements h.f.a.a_2<PermissionRequester> {
    final MainActivity activity;

    ModelSupplier(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PermissionRequester b() {
        // Each call builds a new PermissionRequester bound to this activity.
        return PermissionRequester.Companion.from(MainActivity.asActivityBase(activity));
    }
}

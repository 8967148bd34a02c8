/*
 * Supplies a PermissionRequester for the given MainActivity as a no-argument function, calling
 * PermissionRequester.Companion.create with the activity on every invoke.
 */
package info.cd120.mobilenurse.ui;

import info.cd120.mobilenurse.common.PermissionRequester;

final class ModelSupplier extends kotlin.jvm.internal.Lambda<PermissionRequester> implements kotlin.jvm.functions.Function0<PermissionRequester> {
    final MainActivity activity;

    ModelSupplier(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PermissionRequester invoke() {
        return PermissionRequester.Companion.create(activity);
    }
}

/*
 * Zero-argument function that creates a new PermissionRequester for the ScanActivity it was built
 * with each time invoke is called.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.common.PermissionRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ScanHelperFactory extends Lambda<PermissionRequester> implements Function0<PermissionRequester> {
    final ScanActivity activity;

    ScanHelperFactory(ScanActivity scanActivity) {
        super(0);
        this.activity = scanActivity;
    }

    @Override
    public final PermissionRequester invoke() {
        return new PermissionRequester(this.activity);
    }
}

package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.common.PermissionRequester;

/**
 * Runs only once permission is granted. Then calls the scanner view's g followed by i, in that
 * order.
 */
public final class ScanResetListener implements PermissionRequester.PermissionCallback {
    final ScanActivity activity;

    ScanResetListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public void onGranted() {
        ScanActivity.access$getQRCodeViewOf$p(this.activity).g();
        ScanActivity.access$getQRCodeViewOf$p(this.activity).i();
    }
}

package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.common.PermissionRequester;

/**
 * Runs only once permission is granted. Then starts the camera and shows the scan box, in that
 * order.
 */
public final class ScanResetListener implements PermissionRequester.PermissionCallback {
    final ScanActivity activity;

    ScanResetListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public void onGranted() {
        this.activity.getMQRCodeView().startCamera();
        this.activity.getMQRCodeView().startSpotAndShowRect();
    }
}

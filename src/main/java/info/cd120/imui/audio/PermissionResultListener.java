/*
 * Handles the RECORD_AUDIO request result: clears permissionRequesting so a later touch may ask
 * again, and shows the denied dialog only when the permission is refused and no rationale is to be
 * shown.
 */
package info.cd120.imui.audio;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

class PermissionResultListener implements Consumer<Permission> {

    final RecordTouchListener touchListener;

    PermissionResultListener(RecordTouchListener recorder) {
        this.touchListener = recorder;
    }

    @Override
    public void accept(Permission permission) {
        touchListener.recorder.permissionRequesting = false;
        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
            touchListener.recorder.showPermissionDenied();
        }
    }
}

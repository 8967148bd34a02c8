/*
 * Consumes the combined permission result for one request and either calls the callback or sets up
 * the requester's shared warning dialog. A full grant calls onGranted, unless CAMERA was requested
 * and the camera cannot be opened. A denial that still allows asking again shows a retry prompt,
 * and any other denial points the user to system settings. Each dialog branch rewrites the message
 * and picks a positive-button listener, and the shared tail attaches that listener and shows the
 * dialog.
 */
package info.cd120.mobilenurse.common;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tbruyelle.rxpermissions2.Permission;

import java.util.Arrays;

import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;

final class PermissionResultHandler<T> implements Consumer<Permission> {

    final PermissionRequester requester;
    /**
     * Permissions of the originating request, kept so the message can name them and a retry can
     * repeat them.
     */
    final String[] permissions;
    final PermissionRequester.PermissionCallback callback;

    PermissionResultHandler(PermissionRequester requester, String[] permissions, PermissionRequester.PermissionCallback callback) {
        this.requester = requester;
        this.permissions = permissions;
        this.callback = callback;
    }

    @Override
    public final void accept(Permission permission) {
        boolean granted = permission.granted;
        // Default positive label, used by both settings branches; only the retry branch replaces
        // it.
        String positiveText = "去设置";
        AlertDialog dialog;
        DialogInterface.OnClickListener listener;
        if (granted) {
            // Granted, but the camera may still be unusable
            if (!ArraysKt.contains(this.permissions, "android.permission.CAMERA") || PermissionRequester.access$isCameraAvailable(this.requester)) {
                this.callback.onGranted();
                return;
            }
            PermissionRequester.access$getMDialog2(this.requester).setMessage("摄像头权限被拒绝，请到系统设置中手动打开相应权限。");
            dialog = PermissionRequester.access$getMDialog2(this.requester);
            listener = new OpenSettingsListener(this);
        } else if (permission.shouldShowRequestPermissionRationale) {
            AlertDialog rationaleDialog = PermissionRequester.access$getMDialog2(this.requester);
            rationaleDialog.setMessage("安心伴需要" + PermissionRequester.access$getPermissionText(this.requester, Arrays.copyOf(this.permissions, this.permissions.length)) + "方可进行下一步操作");
            dialog = PermissionRequester.access$getMDialog2(this.requester);
            listener = new RetryPermissionListener(this);
            positiveText = "确定";
        } else {
            AlertDialog deniedDialog = PermissionRequester.access$getMDialog2(this.requester);
            deniedDialog.setMessage(PermissionRequester.access$getPermissionText(this.requester, Arrays.copyOf(this.permissions, this.permissions.length))
                    + "被拒绝，请到系统设置中手动打开相应权限。");
            dialog = PermissionRequester.access$getMDialog2(this.requester);
            listener = new OpenSettingsOnDeniedListener(this);
        }

        // -1 is the positive-button slot; setting it on each result replaces the listener left on
        // the shared dialog by an earlier result.
        dialog.setButton(-1, positiveText, listener);
        PermissionRequester.access$showDialog(this.requester);
    }
}
